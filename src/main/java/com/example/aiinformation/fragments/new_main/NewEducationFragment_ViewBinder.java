/*
 * Creates a NewEducationFragment_ViewBinding from the fragment, finder and source and returns it
 * as the Unbinder; bind itself performs no view lookup.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewEducationFragment_ViewBinder implements ViewBinder<NewEducationFragment> {
  @Override public Unbinder bind(Finder finder, NewEducationFragment target, Object source) {
    return new NewEducationFragment_ViewBinding<>(target, finder, source);
  }
}

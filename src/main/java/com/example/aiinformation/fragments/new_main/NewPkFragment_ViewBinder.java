/*
 * Returns a new NewPkFragment_ViewBinding as the Unbinder, swapping finder and target into the
 * binding constructor's argument order.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPkFragment_ViewBinder implements ViewBinder<NewPkFragment> {
  @Override public Unbinder bind(Finder finder, NewPkFragment target, Object source) {
    return new NewPkFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a NewAiFragment_ViewBinding for the fragment, passing the target first as that
 * constructor expects, then finder and source.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAiFragment_ViewBinder implements ViewBinder<NewAiFragment> {
  @Override public Unbinder bind(Finder finder, NewAiFragment target, Object source) {
    return new NewAiFragment_ViewBinding<>(target, finder, source);
  }
}

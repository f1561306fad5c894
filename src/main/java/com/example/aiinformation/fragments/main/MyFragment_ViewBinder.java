/*
 * Builds the MyFragment_ViewBinding for a fragment, reordering bind's finder, target, source
 * arguments into the constructor's target, finder, source order.
 */
package com.example.aiinformation.fragments.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a SplishActivity_ViewBinding for the target, finding views through the finder in source,
 * and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplishActivity_ViewBinder implements ViewBinder<SplishActivity> {
  @Override public Unbinder bind(Finder finder, SplishActivity target, Object source) {
    return new SplishActivity_ViewBinding<>(target, finder, source);
  }
}

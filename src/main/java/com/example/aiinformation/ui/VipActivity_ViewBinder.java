/*
 * Builds a VipActivity_ViewBinding for the given activity, which binds the views at construction,
 * and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipActivity_ViewBinder implements ViewBinder<VipActivity> {
  @Override
  public Unbinder bind(Finder finder, VipActivity target, Object source) {
    return new VipActivity_ViewBinding<>(target, finder, source);
  }
}

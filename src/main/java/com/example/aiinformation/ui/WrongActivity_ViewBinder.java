/*
 * Builds a WrongActivity_ViewBinding for the activity, which binds its views at once, and returns
 * it as the Unbinder that later releases them.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongActivity_ViewBinder implements ViewBinder<WrongActivity> {
  @Override
  public Unbinder bind(Finder finder, WrongActivity target, Object source) {
    return new WrongActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the AuthCodeActivity_ViewBinding for the activity, passing target, finder and source in
 * the order its constructor takes them.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCodeActivity_ViewBinder implements ViewBinder<AuthCodeActivity> {
  @Override public Unbinder bind(Finder finder, AuthCodeActivity target, Object source) {
    return new AuthCodeActivity_ViewBinding<>(target, finder, source);
  }
}

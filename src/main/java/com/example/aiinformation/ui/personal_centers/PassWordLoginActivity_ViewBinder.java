/*
 * Builds the view binding for a PassWordLoginActivity by passing the target, finder and source to
 * a new PassWordLoginActivity_ViewBinding, its Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassWordLoginActivity_ViewBinder implements ViewBinder<PassWordLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, PassWordLoginActivity target, Object source) {
    return new PassWordLoginActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a SetNewPasswordActivity: bind builds a
 * SetNewPasswordActivity_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNewPasswordActivity_ViewBinder implements ViewBinder<SetNewPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetNewPasswordActivity target, Object source) {
    return new SetNewPasswordActivity_ViewBinding<>(target, finder, source);
  }
}

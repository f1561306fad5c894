/*
 * Binds a VerifyPhoneActivity by creating VerifyPhoneActivity_ViewBinding over the given source
 * and finder; the returned Unbinder ends that binding.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPhoneActivity_ViewBinder implements ViewBinder<VerifyPhoneActivity> {
  @Override public Unbinder bind(Finder finder, VerifyPhoneActivity target, Object source) {
    return new VerifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}

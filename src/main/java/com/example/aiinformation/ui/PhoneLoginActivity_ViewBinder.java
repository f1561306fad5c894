/*
 * Gives ButterKnife a PhoneLoginActivity_ViewBinding made from the target, finder and source, in
 * the order its constructor takes them.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginActivity_ViewBinder implements ViewBinder<PhoneLoginActivity> {
  @Override public Unbinder bind(Finder finder, PhoneLoginActivity target, Object source) {
    return new PhoneLoginActivity_ViewBinding<>(target, finder, source);
  }
}

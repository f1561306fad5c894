/*
 * Supplies the binding for a VerifyOrderActivity: bind builds a VerifyOrderActivity_ViewBinding,
 * which looks up and assigns the views in its constructor, and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyOrderActivity_ViewBinder implements ViewBinder<VerifyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyOrderActivity target, Object source) {
    return new VerifyOrderActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding for VerfyPayActivity by creating a VerfyPayActivity_ViewBinding,
 * whose unbind releases the views later.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerfyPayActivity_ViewBinder implements ViewBinder<VerfyPayActivity> {
  @Override
  public Unbinder bind(Finder finder, VerfyPayActivity target, Object source) {
    return new VerfyPayActivity_ViewBinding<>(target, finder, source);
  }
}

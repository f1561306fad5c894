/*
 * Creates the NewVipPayActivity_ViewBinding for the activity and returns it as the Unbinder,
 * reordering finder and target for the constructor.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewVipPayActivity_ViewBinder implements ViewBinder<NewVipPayActivity> {
  @Override public Unbinder bind(Finder finder, NewVipPayActivity target, Object source) {
    return new NewVipPayActivity_ViewBinding<>(target, finder, source);
  }
}

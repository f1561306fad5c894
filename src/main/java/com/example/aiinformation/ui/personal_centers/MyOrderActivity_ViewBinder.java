/*
 * Builds the view binding for a MyOrderActivity by passing the target, finder and source to a new
 * MyOrderActivity_ViewBinding, its Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderActivity_ViewBinder implements ViewBinder<MyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderActivity target, Object source) {
    return new MyOrderActivity_ViewBinding<>(target, finder, source);
  }
}

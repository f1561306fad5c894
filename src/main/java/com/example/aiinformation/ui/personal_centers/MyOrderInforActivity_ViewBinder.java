/*
 * Builds the view binding for a MyOrderInforActivity by passing the target, finder and source to a
 * new MyOrderInforActivity_ViewBinding, its Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderInforActivity_ViewBinder implements ViewBinder<MyOrderInforActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderInforActivity target, Object source) {
    return new MyOrderInforActivity_ViewBinding<>(target, finder, source);
  }
}

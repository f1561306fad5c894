/*
 * Returns a new MyVipActivity_ViewBinding built from the activity, finder and source, leaving all
 * view work to that constructor.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVipActivity_ViewBinder implements ViewBinder<MyVipActivity> {
  @Override public Unbinder bind(Finder finder, MyVipActivity target, Object source) {
    return new MyVipActivity_ViewBinding<>(target, finder, source);
  }
}

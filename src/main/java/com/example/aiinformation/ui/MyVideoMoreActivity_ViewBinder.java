/*
 * Hands back a MyVideoMoreActivity_ViewBinding as the Unbinder; bind forwards its three arguments
 * with the target moved to the front.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoMoreActivity_ViewBinder implements ViewBinder<MyVideoMoreActivity> {
  @Override public Unbinder bind(Finder finder, MyVideoMoreActivity target, Object source) {
    return new MyVideoMoreActivity_ViewBinding<>(target, finder, source);
  }
}

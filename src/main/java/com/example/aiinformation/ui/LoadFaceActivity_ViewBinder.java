/*
 * Returns a new LoadFaceActivity_ViewBinding as the Unbinder, forwarding target, finder and source
 * to its constructor without doing any lookup itself.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadFaceActivity_ViewBinder implements ViewBinder<LoadFaceActivity> {
  @Override public Unbinder bind(Finder finder, LoadFaceActivity target, Object source) {
    return new LoadFaceActivity_ViewBinding<>(target, finder, source);
  }
}

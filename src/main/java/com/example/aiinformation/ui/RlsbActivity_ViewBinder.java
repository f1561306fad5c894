/*
 * Binds back, container and commit of an RlsbActivity by building its ViewBinding, returned so the
 * caller can unbind later.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RlsbActivity_ViewBinder implements ViewBinder<RlsbActivity> {
  @Override public Unbinder bind(Finder finder, RlsbActivity target, Object source) {
    return new RlsbActivity_ViewBinding<>(target, finder, source);
  }
}

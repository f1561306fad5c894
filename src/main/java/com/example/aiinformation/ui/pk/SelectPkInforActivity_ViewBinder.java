/*
 * Each bind call creates a new SelectPkInforActivity_ViewBinding from the finder and source; the
 * caller later calls unbind on the result.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPkInforActivity_ViewBinder implements ViewBinder<SelectPkInforActivity> {
  @Override public Unbinder bind(Finder finder, SelectPkInforActivity target, Object source) {
    return new SelectPkInforActivity_ViewBinding<>(target, finder, source);
  }
}

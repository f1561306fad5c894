/*
 * Builds a PkPraticeActivity_ViewBinding for the target, which looks its views up in source, and
 * returns it as the Unbinder.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkPraticeActivity_ViewBinder implements ViewBinder<PkPraticeActivity> {
  @Override public Unbinder bind(Finder finder, PkPraticeActivity target, Object source) {
    return new PkPraticeActivity_ViewBinding<>(target, finder, source);
  }
}

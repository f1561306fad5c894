/*
 * Returns a CombindPracticeActivity_ViewBinding as the Unbinder; bind only forwards the target,
 * finder and source to that constructor.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombindPracticeActivity_ViewBinder implements ViewBinder<CombindPracticeActivity> {
  @Override public Unbinder bind(Finder finder, CombindPracticeActivity target, Object source) {
    return new CombindPracticeActivity_ViewBinding<>(target, finder, source);
  }
}

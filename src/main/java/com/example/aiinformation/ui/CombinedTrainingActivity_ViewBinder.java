/*
 * Builds a CombinedTrainingActivity_ViewBinding from the activity, finder and source, reordered to
 * the constructor's order, and hands it back as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinedTrainingActivity_ViewBinder implements ViewBinder<CombinedTrainingActivity> {
  @Override public Unbinder bind(Finder finder, CombinedTrainingActivity target, Object source) {
    return new CombinedTrainingActivity_ViewBinding<>(target, finder, source);
  }
}

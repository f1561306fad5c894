/*
 * Hands the activity, finder and source to a new PracticeActivity_ViewBinding, which looks up the
 * views; that binding is returned as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PracticeActivity_ViewBinder implements ViewBinder<PracticeActivity> {
  @Override public Unbinder bind(Finder finder, PracticeActivity target, Object source) {
    return new PracticeActivity_ViewBinding<>(target, finder, source);
  }
}

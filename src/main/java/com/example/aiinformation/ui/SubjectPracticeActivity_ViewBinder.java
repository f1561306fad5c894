/*
 * Each bind call constructs a fresh SubjectPracticeActivity_ViewBinding for the target and source,
 * returned as the Unbinder for that binding.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectPracticeActivity_ViewBinder implements ViewBinder<SubjectPracticeActivity> {
  @Override public Unbinder bind(Finder finder, SubjectPracticeActivity target, Object source) {
    return new SubjectPracticeActivity_ViewBinding<>(target, finder, source);
  }
}

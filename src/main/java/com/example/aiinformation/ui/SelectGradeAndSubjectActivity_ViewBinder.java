/*
 * Builds the ViewBinding that sets llGrade, llSubject and commit; calling unbind on the returned
 * object nulls them, and a second unbind throws.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGradeAndSubjectActivity_ViewBinder implements ViewBinder<SelectGradeAndSubjectActivity> {
  @Override public Unbinder bind(Finder finder, SelectGradeAndSubjectActivity target, Object source) {
    return new SelectGradeAndSubjectActivity_ViewBinding<>(target, finder, source);
  }
}

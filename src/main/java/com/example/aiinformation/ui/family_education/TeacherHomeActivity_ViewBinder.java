/*
 * Implements ViewBinder for TeacherHomeActivity by returning a new
 * TeacherHomeActivity_ViewBinding, whose constructor binds the views before it becomes the
 * Unbinder.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherHomeActivity_ViewBinder implements ViewBinder<TeacherHomeActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherHomeActivity target, Object source) {
    return new TeacherHomeActivity_ViewBinding<>(target, finder, source);
  }
}

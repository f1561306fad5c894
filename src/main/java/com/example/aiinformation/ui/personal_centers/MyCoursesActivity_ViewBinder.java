/*
 * Builds the view binding for a MyCoursesActivity by passing the target, finder and source to a
 * new MyCoursesActivity_ViewBinding, its Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCoursesActivity_ViewBinder implements ViewBinder<MyCoursesActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCoursesActivity target, Object source) {
    return new MyCoursesActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that binds a CourseOrderFragment by creating its
 * CourseOrderFragment_ViewBinding, which is returned as the Unbinder for later cleanup.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseOrderFragment_ViewBinder implements ViewBinder<CourseOrderFragment> {
  @Override public Unbinder bind(Finder finder, CourseOrderFragment target, Object source) {
    return new CourseOrderFragment_ViewBinding<>(target, finder, source);
  }
}

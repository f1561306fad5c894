/*
 * Hands ButterKnife a FamilyCourseActivity_ViewBinding, which does the view lookups and the later
 * unbinding for the activity.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyCourseActivity_ViewBinder implements ViewBinder<FamilyCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, FamilyCourseActivity target, Object source) {
    return new FamilyCourseActivity_ViewBinding<>(target, finder, source);
  }
}

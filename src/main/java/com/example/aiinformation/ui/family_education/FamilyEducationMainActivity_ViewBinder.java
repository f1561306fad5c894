/*
 * Hands ButterKnife a FamilyEducationMainActivity_ViewBinding, which performs the activity's view
 * lookups and returns the Unbinder that later clears them.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FamilyEducationMainActivity_ViewBinder implements ViewBinder<FamilyEducationMainActivity> {
  @Override
  public Unbinder bind(Finder finder, FamilyEducationMainActivity target, Object source) {
    return new FamilyEducationMainActivity_ViewBinding<>(target, finder, source);
  }
}

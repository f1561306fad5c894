/*
 * Hands ButterKnife an AbilityTestCompleteActivity_ViewBinding built from the activity, finder and
 * source, in that order, and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbilityTestCompleteActivity_ViewBinder implements ViewBinder<AbilityTestCompleteActivity> {
  @Override public Unbinder bind(Finder finder, AbilityTestCompleteActivity target, Object source) {
    return new AbilityTestCompleteActivity_ViewBinding<>(target, finder, source);
  }
}

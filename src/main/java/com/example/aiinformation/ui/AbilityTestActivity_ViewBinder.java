/*
 * Returns an AbilityTestActivity_ViewBinding, whose constructor looks up back, mMultiStateView and
 * llSubject and throws if any is missing.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbilityTestActivity_ViewBinder implements ViewBinder<AbilityTestActivity> {
  @Override public Unbinder bind(Finder finder, AbilityTestActivity target, Object source) {
    return new AbilityTestActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a binding for CheckTheParsingActivity by constructing a
 * CheckTheParsingActivity_ViewBinding from the target, finder and source it receives.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckTheParsingActivity_ViewBinder implements ViewBinder<CheckTheParsingActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckTheParsingActivity target, Object source) {
    return new CheckTheParsingActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the view binding for a MedalActivity by passing the target, finder and source to a new
 * MedalActivity_ViewBinding, returned as its Unbinder.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MedalActivity_ViewBinder implements ViewBinder<MedalActivity> {
  @Override
  public Unbinder bind(Finder finder, MedalActivity target,
                       Object source) {
    return new MedalActivity_ViewBinding<>(target, finder, source);
  }
}

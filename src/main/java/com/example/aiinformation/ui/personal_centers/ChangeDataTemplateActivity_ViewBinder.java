/*
 * Gives ButterKnife the binder for ChangeDataTemplateActivity: bind creates a
 * ChangeDataTemplateActivity_ViewBinding that fills the activity's view fields from source and
 * returns it for later unbinding.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeDataTemplateActivity_ViewBinder implements ViewBinder<ChangeDataTemplateActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeDataTemplateActivity target, Object source) {
    return new ChangeDataTemplateActivity_ViewBinding<>(target, finder, source);
  }
}

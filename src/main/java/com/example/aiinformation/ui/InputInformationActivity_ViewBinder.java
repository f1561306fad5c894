/*
 * Hands ButterKnife an InputInformationActivity_ViewBinding, moving the target ahead of the finder
 * as that constructor expects, and returns it unchanged.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputInformationActivity_ViewBinder implements ViewBinder<InputInformationActivity> {
  @Override public Unbinder bind(Finder finder, InputInformationActivity target, Object source) {
    return new InputInformationActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife's bind step for ErrorBookActivity to a new ErrorBookActivity_ViewBinding built
 * from the same target, finder and source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  ErrorBookActivity_ViewBinder implements ViewBinder<ErrorBookActivity> {
  @Override
  public Unbinder bind(Finder finder, ErrorBookActivity target, Object source) {
    return new ErrorBookActivity_ViewBinding<>(target, finder, source);
  }
}

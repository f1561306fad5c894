/*
 * Builds a WXEntryActivity_ViewBinding, which sets the phone field and throws when its id is
 * absent; unbind nulls the field.
 */
package com.example.aiinformation.wxapi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXEntryActivity_ViewBinder implements ViewBinder<WXEntryActivity> {
  @Override public Unbinder bind(Finder finder, WXEntryActivity target, Object source) {
    return new WXEntryActivity_ViewBinding<>(target, finder, source);
  }
}

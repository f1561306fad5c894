/*
 * Delegates binding of a WxAuthCodeActivity to WxAuthCodeActivity_ViewBinding, which reads views
 * from source via the finder; returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxAuthCodeActivity_ViewBinder implements ViewBinder<WxAuthCodeActivity> {
  @Override public Unbinder bind(Finder finder, WxAuthCodeActivity target, Object source) {
    return new WxAuthCodeActivity_ViewBinding<>(target, finder, source);
  }
}

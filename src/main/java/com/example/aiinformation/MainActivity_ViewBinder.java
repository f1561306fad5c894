/*
 * Returns a MainActivity_ViewBinding, whose constructor binds mNavigation and lay_container right
 * away; a second unbind on that Unbinder throws.
 */
package com.example.aiinformation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}

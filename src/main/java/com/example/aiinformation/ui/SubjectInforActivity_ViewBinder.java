/*
 * Binds a SubjectInforActivity by constructing SubjectInforActivity_ViewBinding with the same
 * finder and source; the caller keeps the result to unbind.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectInforActivity_ViewBinder implements ViewBinder<SubjectInforActivity> {
  @Override public Unbinder bind(Finder finder, SubjectInforActivity target, Object source) {
    return new SubjectInforActivity_ViewBinding<>(target, finder, source);
  }
}

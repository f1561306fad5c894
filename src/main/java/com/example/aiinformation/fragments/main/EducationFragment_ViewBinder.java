package com.example.aiinformation.fragments.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EducationFragment_ViewBinder implements ViewBinder<EducationFragment> {
  /**
   * Returns a new binding on each call. The caller must unbind it to release the views.
   */
  @Override public Unbinder bind(Finder finder, EducationFragment target, Object source) {
    return new EducationFragment_ViewBinding<>(target, finder, source);
  }
}

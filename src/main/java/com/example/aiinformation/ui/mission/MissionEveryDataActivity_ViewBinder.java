/*
 * Implements ViewBinder for MissionEveryDataActivity by returning a new
 * MissionEveryDataActivity_ViewBinding, whose constructor binds the views before it becomes the
 * Unbinder.
 */
package com.example.aiinformation.ui.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionEveryDataActivity_ViewBinder implements ViewBinder<MissionEveryDataActivity> {
  @Override
  public Unbinder bind(Finder finder, MissionEveryDataActivity target, Object source) {
    return new MissionEveryDataActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for MissionFragment2: bind() creates a MissionFragment2_ViewBinding for
 * the target and returns it as the Unbinder.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionFragment2_ViewBinder implements ViewBinder<MissionFragment2> {
  @Override public Unbinder bind(Finder finder, MissionFragment2 target, Object source) {
    return new MissionFragment2_ViewBinding<>(target, finder, source);
  }
}

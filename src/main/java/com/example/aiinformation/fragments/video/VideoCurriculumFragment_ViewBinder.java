/*
 * Builds the object that binds a VideoCurriculumFragment to its views. It hands target, finder and
 * source straight to VideoCurriculumFragment_ViewBinding.
 */
package com.example.aiinformation.fragments.video;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoCurriculumFragment_ViewBinder implements ViewBinder<VideoCurriculumFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VideoCurriculumFragment target,
      Object source) {
    return new VideoCurriculumFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the VideoInforFragment view binding. It passes target, finder and source unchanged to
 * VideoInforFragment_ViewBinding.
 */
package com.example.aiinformation.fragments.video;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoInforFragment_ViewBinder implements ViewBinder<VideoInforFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VideoInforFragment target, Object source) {
    return new VideoInforFragment_ViewBinding<>(target, finder, source);
  }
}

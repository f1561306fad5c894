/*
 * Writes VideoCurriculumFragment's mClassInfoRc from the given source and clears it again on
 * unbind. Each binding serves one target, and unbind may run only once.
 */
package com.example.aiinformation.fragments.video;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds mClassInfoRc. The id must exist in the layout with this type, or the constructor throws.
 */
public class VideoCurriculumFragment_ViewBinding<T extends VideoCurriculumFragment> implements Unbinder {
  protected T target;

  /**
   * The binding owns the target until unbind, so the fragment must not reuse it afterwards.
   */
  public VideoCurriculumFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mClassInfoRc = finder.findRequiredViewAsType(source, R.id.mClassInfoRc, "field 'mClassInfoRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClassInfoRc = null;

    // Dropping the reference marks this binding as used up.
    this.target = null;
  }
}

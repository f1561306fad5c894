package com.example.aiinformation.fragments.others;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds courseRc. The id must exist in the layout with this type, or the constructor throws.
 */
public class CourseOrderFragment_ViewBinding<T extends CourseOrderFragment> implements Unbinder {
  protected T target;

  public CourseOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.courseRc = finder.findRequiredViewAsType(source, R.id.courseRc, "field 'courseRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseRc = null;

    this.target = null;
  }
}

package com.example.aiinformation.ui;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the grade and subject columns and the confirm button; rows and listeners are added in code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class SelectGradeAndSubjectActivity_ViewBinding<T extends SelectGradeAndSubjectActivity> implements Unbinder {
  protected T target;

  public SelectGradeAndSubjectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llGrade = finder.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.llSubject = finder.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGrade = null;
    target.llSubject = null;
    target.commit = null;

    this.target = null;
  }
}

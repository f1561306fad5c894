/*
 * Finds the state view, refresh layout, course list and back button in the given source and
 * assigns them to the target activity's fields, which its setup code then uses. unbind sets the
 * same four fields to null and drops the target, so only the first call succeeds.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoursesActivity_ViewBinding<T extends MyCoursesActivity> implements Unbinder {
  protected T target;

  public MyCoursesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.myCourseRc = finder.findRequiredViewAsType(source, R.id.myCourseRc, "field 'myCourseRc'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultiStateView = null;
    target.mRefresh = null;
    target.myCourseRc = null;
    target.back = null;

    // Dropping the target is what makes any later unbind call throw.
    this.target = null;
  }
}

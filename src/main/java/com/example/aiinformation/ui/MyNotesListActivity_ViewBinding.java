/*
 * Connects MyNotesListActivity's back button, bar, subjectRcInfor list and mMultiStateView to the
 * activity's fields. Both back and subjectRcInfor send their clicks to target.onViewClicked.
 * unbind clears the fields, detaches both listeners and can run only once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class MyNotesListActivity_ViewBinding<T extends MyNotesListActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View subjectRcInforView;

  public MyNotesListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    // The RecyclerView itself gets a click listener, using the same debounced route as the back
    // button.
    view = finder.findRequiredView(source, R.id.subjectRcInfor, "field 'subjectRcInfor' and method 'onViewClicked'");
    target.subjectRcInfor = finder.castView(view, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    subjectRcInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;

    backView.setOnClickListener(null);
    backView = null;
    subjectRcInforView.setOnClickListener(null);
    subjectRcInforView = null;

    this.target = null;
  }
}

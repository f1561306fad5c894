/*
 * Fills four view fields of a MyVideoMoreActivity from its layout and clears them again in unbind.
 * No listeners are attached here, so unbind only has to null the fields.
 */
package com.example.aiinformation.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds back, mRefresh, myRc and mMultiStateView; the back listener is set in initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class MyVideoMoreActivity_ViewBinding<T extends MyVideoMoreActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how the guard in unbind rejects a second call.
   */
  protected T target;

  /**
   * Each lookup throws if its view is missing or has another type, so fields after the failing
   * lookup stay unset.
   */
  public MyVideoMoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.myRc = finder.findRequiredViewAsType(source, R.id.myRc, "field 'myRc'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mRefresh = null;
    target.myRc = null;
    target.mMultiStateView = null;

    // Cleared last so that a repeated unbind fails at the guard instead of nulling the fields
    // again.
    this.target = null;
  }
}

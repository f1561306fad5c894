/*
 * Binds the activity's views. The constructor looks up each view by id in source through the
 * Finder, checks its class and stores it in the matching field of target, and unbind sets those
 * fields back to null. The string passed with each lookup names the field for ButterKnife's error
 * when a required view is absent.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CombinedTrainingActivity_ViewBinding<T extends CombinedTrainingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and refused.
   */
  protected T target;

  public CombinedTrainingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    // showType is bound to R.id.type, the id the activity's onClick matches to open the type
    // dialog.
    target.showType = finder.findRequiredViewAsType(source, R.id.type, "field 'showType'", LinearLayout.class);
    target.typeName = finder.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeIv = finder.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.typeInforRc = finder.findRequiredViewAsType(source, R.id.typeInfor, "field 'typeInforRc'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views once the bindings are
    // released.
    target.mMultiStateView = null;
    target.showType = null;
    target.typeName = null;
    target.typeIv = null;
    target.mRefresh = null;
    target.typeInforRc = null;
    target.back = null;

    this.target = null;
  }
}

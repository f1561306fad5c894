/*
 * Binds WrongActivity's back button, bar, count text, list and state view from the layout, and
 * makes back clicks call onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the back listener and clears target, throwing if it has already run.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class WrongActivity_ViewBinding<T extends WrongActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View backClick;

  public WrongActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // back is cast to RelativeLayout; if the view under this id has another type, castView throws.
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.tvNumber = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;

    backClick.setOnClickListener(null);
    backClick = null;

    this.target = null;
  }
}

/*
 * Connects VerifyOrderActivity's view fields to the inflated layout and wires its click handlers.
 * The constructor finds each view by id in source and stores it in the target's field. For back,
 * tv_pay and ll_vip it also keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it nulls every target field, removes those three listeners
 * and clears target, so it can succeed only once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerifyOrderActivity_ViewBinding<T extends VerifyOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  protected T target;

  /**
   * Each of these click views is kept so unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View backClick;
  private View tvPayClick;
  private View llVipClick;

  public VerifyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled by a post to
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.civIcon = finder.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.xptjIv = finder.findRequiredViewAsType(source, R.id.xptj_iv, "field 'xptjIv'", ImageView.class);
    target.tvCourseName = finder.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTeacherName = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = finder.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.civIcon = null;
    target.tvName = null;
    target.ivVip = null;
    target.xptjIv = null;
    target.tvCourseName = null;
    target.tvTeacherName = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.llVip = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    backClick.setOnClickListener(null);
    backClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
    llVipClick.setOnClickListener(null);
    llVipClick = null;

    this.target = null;
  }
}

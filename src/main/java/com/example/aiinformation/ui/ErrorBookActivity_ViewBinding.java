/*
 * Connects an ErrorBookActivity's fields to the views in its layout and sends clicks from eleven
 * of them to one handler on the activity. The constructor finds each view once. Each clickable
 * view is stored twice: once in the activity's field for the activity's own use, and once in a
 * private field here so unbind can detach its listener later. unbind works only once per binding.
 * It nulls the activity's fields, removes the listeners and then drops the target, so a second
 * call fails at the guard.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the error book views. Clicks on back, ll_grade and the nine subject tabs go to onViewClicked,
 * which tells them apart by view id. Every id must exist in the layout with these types, or the
 * constructor throws.
 */
public class ErrorBookActivity_ViewBinding<T extends ErrorBookActivity> implements Unbinder {
  /**
   * The activity being bound, or null once unbind has run; unbind's first check relies on this.
   */
  protected T target;

  /**
   * Private copies of the clickable views. unbind nulls the target's own fields first, so it needs
   * these copies to find the views whose listeners it must remove.
   */
  private View backView;

  private View llGradeView;

  private View tvYuwenView;

  private View tvShuxueView;

  private View tvYingyuView;

  private View tvLishiView;

  private View tvDiliView;

  private View tvZhengzhiView;

  private View tvShengwuView;

  private View tvWuliView;

  private View tvHuaxueView;

  /**
   * Each lookup throws if its id is missing or the view has another type. Fields and listeners set
   * before the failing lookup stay in place, and the caller never receives a binding to undo them.
   */
  public ErrorBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped so the same reference can be cast into
    // the target field and also kept for clearing its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The anonymous listener captures the final target parameter, so it keeps reaching the
    // activity until unbind replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the handler can tell which of the
        // eleven sources fired.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no private copy.
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = finder.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber, mMultiStateView, bar and tvGrade are display-only and are bound the same way.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    view = finder.findRequiredView(source, R.id.tv_yuwen, "field 'tvYuwen' and method 'onViewClicked'");
    target.tvYuwen = finder.castView(view, R.id.tv_yuwen, "field 'tvYuwen'", TextView.class);
    tvYuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuxue, "field 'tvShuxue' and method 'onViewClicked'");
    target.tvShuxue = finder.castView(view, R.id.tv_shuxue, "field 'tvShuxue'", TextView.class);
    tvShuxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu' and method 'onViewClicked'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'", TextView.class);
    tvYingyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lishi, "field 'tvLishi' and method 'onViewClicked'");
    target.tvLishi = finder.castView(view, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    tvLishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dili, "field 'tvDili' and method 'onViewClicked'");
    target.tvDili = finder.castView(view, R.id.tv_dili, "field 'tvDili'", TextView.class);
    tvDiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengzhi, "field 'tvZhengzhi' and method 'onViewClicked'");
    target.tvZhengzhi = finder.castView(view, R.id.tv_zhengzhi, "field 'tvZhengzhi'", TextView.class);
    tvZhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengwu, "field 'tvShengwu' and method 'onViewClicked'");
    target.tvShengwu = finder.castView(view, R.id.tv_shengwu, "field 'tvShengwu'", TextView.class);
    tvShengwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wuli, "field 'tvWuli' and method 'onViewClicked'");
    target.tvWuli = finder.castView(view, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    tvWuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huaxue, "field 'tvHuaxue' and method 'onViewClicked'");
    target.tvHuaxue = finder.castView(view, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    tvHuaxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  /**
   * The steps run in order: activity fields, then listeners, then the target reference.
   * this.target is cleared last, so a repeat call is rejected at the guard before anything is
   * touched again.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.subjectRcInfor = null;
    target.llGrade = null;
    target.tvNumber = null;
    target.mMultiStateView = null;
    target.tvYuwen = null;
    target.tvShuxue = null;
    target.tvYingyu = null;
    target.tvLishi = null;
    target.tvDili = null;
    target.tvZhengzhi = null;
    target.tvShengwu = null;
    target.tvWuli = null;
    target.tvHuaxue = null;
    target.bar = null;
    target.tvGrade = null;

    // Listeners are removed through the private copies because the target's fields are already
    // null. Setting the listener to null also drops the captured target.
    backView.setOnClickListener(null);
    backView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    tvYuwenView.setOnClickListener(null);
    tvYuwenView = null;
    tvShuxueView.setOnClickListener(null);
    tvShuxueView = null;
    tvYingyuView.setOnClickListener(null);
    tvYingyuView = null;
    tvLishiView.setOnClickListener(null);
    tvLishiView = null;
    tvDiliView.setOnClickListener(null);
    tvDiliView = null;
    tvZhengzhiView.setOnClickListener(null);
    tvZhengzhiView = null;
    tvShengwuView.setOnClickListener(null);
    tvShengwuView = null;
    tvWuliView.setOnClickListener(null);
    tvWuliView = null;
    tvHuaxueView.setOnClickListener(null);
    tvHuaxueView = null;

    // After this line the binding holds nothing, and any further unbind throws.
    this.target = null;
  }
}

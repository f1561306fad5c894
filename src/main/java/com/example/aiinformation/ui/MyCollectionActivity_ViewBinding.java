/*
 * Connects MyCollectionActivity's fields to views in the given source by resource id. The back
 * button and nine subject TextViews are routed to target.onViewClicked through debounced click
 * listeners. bar, tvNumber, subjectRcInfor and mMultiStateView are looked up without listeners.
 * unbind reverses all of this: it nulls the target's fields, detaches every listener it set and
 * forgets the target. A second call to unbind throws.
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

/**
 * The type parameter lets the same binding serve MyCollectionActivity or any subclass of it.
 */
public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field like this one so unbind can remove its listener later;
   * the target's own fields are cleared there too.
   */
  private View backView;

  private View yuwenView;

  private View shuxueView;

  private View yingyuView;

  private View lishiView;

  private View diliView;

  private View zhengzhiView;

  private View shengwuView;

  private View wuliView;

  private View huaxueView;

  /**
   * findRequiredView throws when the id is missing from source. The description string names the
   * field and method in that error. castView checks the view against the given class before
   * assigning it.
   */
  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // A DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once. The same pattern repeats for each subject tab
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bar has no click handling, so it is fetched and cast in a single call.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_yuwen, "field 'tvYuwen' and method 'onViewClicked'");
    target.tvYuwen = finder.castView(view, R.id.tv_yuwen, "field 'tvYuwen'", TextView.class);
    yuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuxue, "field 'tvShuxue' and method 'onViewClicked'");
    target.tvShuxue = finder.castView(view, R.id.tv_shuxue, "field 'tvShuxue'", TextView.class);
    shuxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu' and method 'onViewClicked'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'", TextView.class);
    yingyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lishi, "field 'tvLishi' and method 'onViewClicked'");
    target.tvLishi = finder.castView(view, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    lishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dili, "field 'tvDili' and method 'onViewClicked'");
    target.tvDili = finder.castView(view, R.id.tv_dili, "field 'tvDili'", TextView.class);
    diliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengzhi, "field 'tvZhengzhi' and method 'onViewClicked'");
    target.tvZhengzhi = finder.castView(view, R.id.tv_zhengzhi, "field 'tvZhengzhi'", TextView.class);
    zhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengwu, "field 'tvShengwu' and method 'onViewClicked'");
    target.tvShengwu = finder.castView(view, R.id.tv_shengwu, "field 'tvShengwu'", TextView.class);
    shengwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wuli, "field 'tvWuli' and method 'onViewClicked'");
    target.tvWuli = finder.castView(view, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    wuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huaxue, "field 'tvHuaxue' and method 'onViewClicked'");
    target.tvHuaxue = finder.castView(view, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    huaxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are bound as plain fields; their clicks are not routed to
    // onViewClicked.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.tvYuwen = null;
    target.tvShuxue = null;
    target.tvYingyu = null;
    target.tvLishi = null;
    target.tvDili = null;
    target.tvZhengzhi = null;
    target.tvShengwu = null;
    target.tvWuli = null;
    target.tvHuaxue = null;
    target.tvNumber = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;

    // Each listener captures target, so clearing the listeners drops the views' hold on the
    // activity. These views are non-null while bound because the constructor always assigns them.
    backView.setOnClickListener(null);
    backView = null;
    yuwenView.setOnClickListener(null);
    yuwenView = null;
    shuxueView.setOnClickListener(null);
    shuxueView = null;
    yingyuView.setOnClickListener(null);
    yingyuView = null;
    lishiView.setOnClickListener(null);
    lishiView = null;
    diliView.setOnClickListener(null);
    diliView = null;
    zhengzhiView.setOnClickListener(null);
    zhengzhiView = null;
    shengwuView.setOnClickListener(null);
    shengwuView = null;
    wuliView.setOnClickListener(null);
    wuliView = null;
    huaxueView.setOnClickListener(null);
    huaxueView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}

/*
 * Connects VipActivity's view fields to the inflated layout and routes its clicks. The constructor
 * finds each view by id in source and assigns it to the matching target field: text views, a grade
 * row, nine subject check boxes, nine card views and a pay row. The grade row, each card and the
 * pay row also get a debouncing listener that passes the clicked view to onViewClicked. Those
 * views are kept so unbind can later detach them. unbind clears all fields and listeners, then
 * target, and throws if called again.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that to reject a repeat call.
   */
  protected T target;

  /**
   * Each ...Click field holds a view that has a listener, eleven in all, matching the eleven
   * setOnClickListener(null) calls in unbind.
   */
  private View llGradeClick;
  private View cv11Click;
  private View cv12Click;
  private View cv13Click;
  private View cv21Click;
  private View cv22Click;
  private View cv23Click;
  private View cv24Click;
  private View cv25Click;
  private View cv26Click;
  private View llPayClick;

  public VipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view is not of the given class.
    target.tvStu = finder.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStu'", TextView.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.Linear = finder.findRequiredViewAsType(source, R.id.Linear, "field 'Linear'", LinearLayout.class);
    // Clickable views are first found untyped so that the same View object can be cast into the
    // field, kept for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = finder.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeClick = view;
    // Every listener here forwards to the one onViewClicked, passing the clicked view so the
    // handler can tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The nine check boxes get fields but no listeners, so their clicks do not reach onViewClicked
    // through this binding.
    target.ckbYuwen = finder.findRequiredViewAsType(source, R.id.ckb_yuwen, "field 'ckbYuwen'", CheckBox.class);
    target.ckbShuxue = finder.findRequiredViewAsType(source, R.id.ckb_shuxue, "field 'ckbShuxue'", CheckBox.class);
    target.ckbYingyu = finder.findRequiredViewAsType(source, R.id.ckb_yingyu, "field 'ckbYingyu'", CheckBox.class);
    target.ckbLishi = finder.findRequiredViewAsType(source, R.id.ckb_lishi, "field 'ckbLishi'", CheckBox.class);
    target.ckbDili = finder.findRequiredViewAsType(source, R.id.ckb_dili, "field 'ckbDili'", CheckBox.class);
    target.ckbZhengzhi = finder.findRequiredViewAsType(source, R.id.ckb_zhengzhi, "field 'ckbZhengzhi'", CheckBox.class);
    target.ckbShengwu = finder.findRequiredViewAsType(source, R.id.ckb_shengwu, "field 'ckbShengwu'", CheckBox.class);
    target.ckbWuli = finder.findRequiredViewAsType(source, R.id.ckb_wuli, "field 'ckbWuli'", CheckBox.class);
    target.ckbHuaxue = finder.findRequiredViewAsType(source, R.id.ckb_huaxue, "field 'ckbHuaxue'", CheckBox.class);
    // The cv_1_x and cv_2_x cards are all bound the same way; only the id and field differ.
    view = finder.findRequiredView(source, R.id.cv_1_1, "field 'cv11' and method 'onViewClicked'");
    target.cv11 = finder.castView(view, R.id.cv_1_1, "field 'cv11'", CardView.class);
    cv11Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_1_2, "field 'cv12' and method 'onViewClicked'");
    target.cv12 = finder.castView(view, R.id.cv_1_2, "field 'cv12'", CardView.class);
    cv12Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_1_3, "field 'cv13' and method 'onViewClicked'");
    target.cv13 = finder.castView(view, R.id.cv_1_3, "field 'cv13'", CardView.class);
    cv13Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_1, "field 'cv21' and method 'onViewClicked'");
    target.cv21 = finder.castView(view, R.id.cv_2_1, "field 'cv21'", CardView.class);
    cv21Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_2, "field 'cv22' and method 'onViewClicked'");
    target.cv22 = finder.castView(view, R.id.cv_2_2, "field 'cv22'", CardView.class);
    cv22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_3, "field 'cv23' and method 'onViewClicked'");
    target.cv23 = finder.castView(view, R.id.cv_2_3, "field 'cv23'", CardView.class);
    cv23Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_4, "field 'cv24' and method 'onViewClicked'");
    target.cv24 = finder.castView(view, R.id.cv_2_4, "field 'cv24'", CardView.class);
    cv24Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_5, "field 'cv25' and method 'onViewClicked'");
    target.cv25 = finder.castView(view, R.id.cv_2_5, "field 'cv25'", CardView.class);
    cv25Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_2_6, "field 'cv26' and method 'onViewClicked'");
    target.cv26 = finder.castView(view, R.id.cv_2_6, "field 'cv26'", CardView.class);
    cv26Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pay row is bound last; if any earlier lookup throws, the constructor stops and no later
    // listener is installed.
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayClick = view;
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
    // Throws when target is null, which is the state the first unbind leaves behind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, twenty-three in all.
    target.tvStu = null;
    target.tvGrade = null;
    target.Linear = null;
    target.llGrade = null;
    target.ckbYuwen = null;
    target.ckbShuxue = null;
    target.ckbYingyu = null;
    target.ckbLishi = null;
    target.ckbDili = null;
    target.ckbZhengzhi = null;
    target.ckbShengwu = null;
    target.ckbWuli = null;
    target.ckbHuaxue = null;
    target.cv11 = null;
    target.cv12 = null;
    target.cv13 = null;
    target.cv21 = null;
    target.cv22 = null;
    target.cv23 = null;
    target.cv24 = null;
    target.cv25 = null;
    target.cv26 = null;
    target.llPay = null;

    // Detaching each listener removes its reference to the target, so the kept views no longer
    // hold on to the activity.
    llGradeClick.setOnClickListener(null);
    llGradeClick = null;
    cv11Click.setOnClickListener(null);
    cv11Click = null;
    cv12Click.setOnClickListener(null);
    cv12Click = null;
    cv13Click.setOnClickListener(null);
    cv13Click = null;
    cv21Click.setOnClickListener(null);
    cv21Click = null;
    cv22Click.setOnClickListener(null);
    cv22Click = null;
    cv23Click.setOnClickListener(null);
    cv23Click = null;
    cv24Click.setOnClickListener(null);
    cv24Click = null;
    cv25Click.setOnClickListener(null);
    cv25Click = null;
    cv26Click.setOnClickListener(null);
    cv26Click = null;
    llPayClick.setOnClickListener(null);
    llPayClick = null;

    // Cleared last, so a second unbind throws instead of touching the already-nulled click views.
    this.target = null;
  }
}

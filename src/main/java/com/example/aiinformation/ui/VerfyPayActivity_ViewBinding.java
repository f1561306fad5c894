/*
 * Binds the views of the payment screen into the fields of a VerfyPayActivity and wires back and
 * tv_pay to its onViewClicked method through debounced listeners. Every lookup is required, so the
 * constructor throws if any id is missing or has another widget class. unbind nulls all fields,
 * removes both listeners and drops the target, and it throws if called a second time.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class VerfyPayActivity_ViewBinding<T extends VerfyPayActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept here only so unbind can detach their listeners.
   */
  private View view2131296380;

  private View view2131297218;

  public VerfyPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296380 = view;
    // The listener passes the clicked view to onViewClicked, and the activity's switch on view id
    // then chooses between finish and starting a payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvUser = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.llVip = finder.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.xptjIv = finder.findRequiredViewAsType(source, R.id.xptj_iv, "field 'xptjIv'", ImageView.class);
    target.tvCourseName = finder.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAllPrice = finder.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // Both radio buttons and their group are bound, but the activity reads only
    // btnWeixin.isChecked() to choose the payment path.
    target.btnWeixin = finder.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", RadioButton.class);
    target.btnZhifubao = finder.findRequiredViewAsType(source, R.id.btn_zhifubao, "field 'btnZhifubao'", RadioButton.class);
    target.sfRadioGroup = finder.findRequiredViewAsType(source, R.id.sf_radioGroup, "field 'sfRadioGroup'", RadioGroup.class);
    target.tvPayPrice = finder.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.tvUser = null;
    target.llVip = null;
    target.xptjIv = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvAllPrice = null;
    target.btnWeixin = null;
    target.btnZhifubao = null;
    target.sfRadioGroup = null;
    target.tvPayPrice = null;
    target.tvPay = null;

    // Removing the listeners drops the anonymous objects that reference target, so the views no
    // longer keep the activity reachable.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;

    // A null target marks the binding as spent, and the check at the top of unbind relies on it.
    this.target = null;
  }
}

/*
 * Finds the thirteen views of the order detail screen in the given source and assigns them to the
 * target activity's fields. These are the icon, texts, order number, payment method, four time
 * fields, copy button and back button. The activity's initWidget and reply handler then write into
 * these fields. unbind sets all of them to null and drops the target, so the binding can be
 * cleared only once.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class MyOrderInforActivity_ViewBinding<T extends MyOrderInforActivity> implements Unbinder {
  protected T target;

  public MyOrderInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup uses a required view, and the quoted string names the field the view is bound
    // to.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.vip = finder.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.infor1 = finder.findRequiredViewAsType(source, R.id.infor1, "field 'infor1'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.money2 = finder.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.orderNum = finder.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.payWay = finder.findRequiredViewAsType(source, R.id.payWay, "field 'payWay'", TextView.class);
    target.time1 = finder.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = finder.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time3 = finder.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.time4 = finder.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
    target.copy = finder.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set to null here, so unbind leaves no view in the
    // activity.
    target.icon = null;
    target.vip = null;
    target.infor1 = null;
    target.money = null;
    target.money2 = null;
    target.orderNum = null;
    target.payWay = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.copy = null;
    target.back = null;

    // Clearing the target last is what makes a repeat unbind throw.
    this.target = null;
  }
}

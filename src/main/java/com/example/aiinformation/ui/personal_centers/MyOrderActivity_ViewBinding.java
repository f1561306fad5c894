/*
 * Finds the tab bar, pager and back button in the given source and assigns them to the target
 * activity's fields. unbind sets those fields to null and drops the target, so a second unbind
 * throws.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.orderTab = finder.findRequiredViewAsType(source, R.id.orderTab, "field 'orderTab'", TabLayout.class);
    target.orderViewPage = finder.findRequiredViewAsType(source, R.id.orderViewPage, "field 'orderViewPage'", ViewPager.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.orderViewPage = null;
    target.back = null;

    // With the target gone, the activity can no longer be changed through this binding.
    this.target = null;
  }
}

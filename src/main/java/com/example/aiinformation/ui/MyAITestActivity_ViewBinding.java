package com.example.aiinformation.ui;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Binds back, begin and the cover-flow pager (mPagerContainer, whose first child is mViewPager);
 * listeners are set in initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class MyAITestActivity_ViewBinding<T extends MyAITestActivity> implements Unbinder {
  protected T target;

  public MyAITestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mPagetContainer = finder.findRequiredViewAsType(source, R.id.mPagerContainer, "field 'mPagetContainer'", PagerContainer.class);
    target.begin = finder.findRequiredViewAsType(source, R.id.begin, "field 'begin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mViewPager = null;
    target.mPagetContainer = null;
    target.begin = null;

    this.target = null;
  }
}

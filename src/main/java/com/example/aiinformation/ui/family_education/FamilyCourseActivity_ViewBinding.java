/*
 * Fills the five @BindView fields of FamilyCourseActivity by id through findRequiredViewAsType.
 * That call fails at bind time when a view is missing or has the wrong type. No listeners are
 * attached, so unbind only nulls those fields and forgets the target. A second unbind throws
 * because target is already null.
 */
package com.example.aiinformation.ui.family_education;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.tabs.TabLayout;

public class FamilyCourseActivity_ViewBinding<T extends FamilyCourseActivity> implements Unbinder {
  protected T target;

  public FamilyCourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", CardView.class);
    target.course_tab = finder.findRequiredViewAsType(source, R.id.course_tab, "field 'course_tab'", TabLayout.class);
    target.course_vp = finder.findRequiredViewAsType(source, R.id.course_vp, "field 'course_vp'", ViewPager.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that was already unbound, so a double unbind fails loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.course_tab = null;
    target.course_vp = null;
    target.back = null;
    target.title = null;

    this.target = null;
  }
}

/*
 * Assigns TeacherHomeActivity's view fields from the layout, sends taps on the back view to
 * back(), and clears all of it in unbind. Each findRequiredViewAsType looks a view up in source by
 * id and casts it, so every id must exist in the layout with a matching type. The back view has no
 * field on the activity. It is kept here in view2131296380 so unbind can remove its listener.
 * unbind nulls the ten fields, detaches the listener and clears target, so it can run only once.
 */
package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherHomeActivity_ViewBinding<T extends TeacherHomeActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  public TeacherHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.video_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = finder.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.bar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'bar'", RelativeLayout.class);
    target.teacher_portrait = finder.findRequiredViewAsType(source, R.id.teacher_portrait, "field 'teacher_portrait'", CircleImageView.class);
    target.teacher_name = finder.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.teacher_infor = finder.findRequiredViewAsType(source, R.id.teacher_infor, "field 'teacher_infor'", TextView.class);
    // mFollow gets its click listener from TeacherHomeActivity.initViewPager, not here, so its
    // taps go to the activity's onClick.
    target.mFollow = finder.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", RelativeLayout.class);
    target.tv_gz = finder.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.saber = finder.findRequiredViewAsType(source, R.id.saber, "field 'saber'", LinearLayout.class);
    target.infor = finder.findRequiredViewAsType(source, R.id.infor, "field 'infor'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPage = null;
    target.bar = null;
    target.teacher_portrait = null;
    target.teacher_name = null;
    target.teacher_infor = null;
    target.mFollow = null;
    target.tv_gz = null;
    target.saber = null;
    target.infor = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}

/*
 * Assigns MissionEveryDataActivity's bar, mission_tab and mission_vp from the layout by id and
 * casts each one to its field type. It registers no listeners, since the activity sets bar's click
 * handler itself. unbind nulls the three fields and then target, so a second call throws
 * IllegalStateException.
 */
package com.example.aiinformation.ui.mission;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.tabs.TabLayout;

public class MissionEveryDataActivity_ViewBinding<T extends MissionEveryDataActivity> implements Unbinder {
  protected T target;

  public MissionEveryDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
    target.mission_tab = finder.findRequiredViewAsType(source, R.id.mission_tab, "field 'mission_tab'", TabLayout.class);
    target.mission_vp = finder.findRequiredViewAsType(source, R.id.mission_vp, "field 'mission_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.mission_tab = null;
    target.mission_vp = null;

    this.target = null;
  }
}

/*
 * Fills the view fields of a MyTaskFragment from its layout on construction and sets them back to
 * null on unbind. Each lookup requires the view to exist with the expected type, and the fragment
 * is held only until unbind.
 */
package com.example.aiinformation.fragments.others;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.tabs.TabLayout;

public class MyTaskFragment_ViewBinding<T extends MyTaskFragment> implements Unbinder {
    protected T target;

    public MyTaskFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted string names the field in the error raised when the id is missing or the view
        // has another type.
        target.mission_tab = finder.findRequiredViewAsType(source, R.id.mission_tab, "field 'mission_tab'", TabLayout.class);
        target.mission_vp = finder.findRequiredViewAsType(source, R.id.mission_vp, "field 'mission_vp'", ViewPager.class);
        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.view_flipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
        target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing, because target was cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mission_tab = null;
        target.mission_vp = null;
        target.container = null;
        target.view_flipper = null;
        target.number = null;

        this.target = null;
    }
}

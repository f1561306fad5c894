/*
 * Binds MoreDataActivity's six views by resource id. Each lookup fails at bind time if the id is
 * absent or the view has another type, so once binding finishes the fields the activity uses in
 * initWidget hold real views. unbind sets the same fields back to null and then clears target, so
 * a second unbind throws.
 */
package com.example.aiinformation.ui.family_education;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreDataActivity_ViewBinding<T extends MoreDataActivity> implements Unbinder {
    protected T target;

    public MoreDataActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // bar is looked up as a CardView to match the field type the activity passes to margin for
        // the status-bar offset.
        target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", CardView.class);
        target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
        target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.courseRc = finder.findRequiredViewAsType(source, R.id.courseRc, "field 'courseRc'", RecyclerView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bar = null;
        target.mMultiStateView = null;
        target.mRefresh = null;
        target.courseRc = null;
        target.title = null;
        target.back = null;

        this.target = null;
    }
}

/*
 * Binds InterestActivity's bar, grid, back and confirm views by resource id. Each lookup fails at
 * once if the layout lacks the id or the view has another type. unbind nulls the four fields and
 * throws if it is called a second time.
 */
package com.example.aiinformation.ui.family_education;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class InterestActivity_ViewBinding<T extends InterestActivity> implements Unbinder {
    protected T target;

    public InterestActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
        target.interestRc = finder.findRequiredViewAsType(source, R.id.interestRc, "field 'interestRc'", RecyclerView.class);
        target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.ok_btn = finder.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bar = null;
        target.interestRc = null;
        target.back = null;
        target.ok_btn = null;

        // Clearing target is what makes a repeated unbind throw instead of nulling the fields
        // again.
        this.target = null;
    }
}

/*
 * Connects LoadFaceActivity's container and commit fields to required RelativeLayout views by id,
 * and clears both on unbind.
 */
package com.example.aiinformation.ui;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class LoadFaceActivity_ViewBinding<T extends LoadFaceActivity> implements Unbinder {
    protected T target;

    public LoadFaceActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind this.target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.commit = null;

        this.target = null;
    }
}

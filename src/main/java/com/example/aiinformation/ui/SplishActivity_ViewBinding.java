/*
 * Gives a SplishActivity its two views. The constructor finds the begin image and the video view
 * by resource id through the Finder and sets them on the target. unbind nulls both fields and
 * drops the target, so a second call to unbind throws IllegalStateException.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class SplishActivity_ViewBinding<T extends SplishActivity> implements Unbinder {
    protected T target;

    public SplishActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.begin = finder.findRequiredViewAsType(source, R.id.begin, "field 'begin'", ImageView.class);
        target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.begin = null;
            target.videoView = null;
            this.target = null;
        }
    }
}

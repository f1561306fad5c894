/*
 * Binds seven SubjectFragment view fields from their layout ids when constructed and sets all of
 * them back to null on unbind. Every lookup is required, so a missing id or a view of another type
 * makes construction fail, with the field named in the error. unbind can run only once.
 */
package com.example.aiinformation.fragments.others;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.AutoVerticalScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SubjectFragment_ViewBinding<T extends SubjectFragment> implements Unbinder {
    protected T target;

    public SubjectFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // Field names and ids differ here: verticalScrollTV comes from textview_auto_roll, and
        // hotRc, mRecommendRc and mBookType come from hot_rc, recommend_rc and book_type.
        target.verticalScrollTV = finder.findRequiredViewAsType(source, R.id.textview_auto_roll, "field 'verticalScrollTV'", AutoVerticalScrollTextView.class);
        target.hotRc = finder.findRequiredViewAsType(source, R.id.hot_rc, "field 'hotRc'", RecyclerView.class);
        target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.mRecommendRc = finder.findRequiredViewAsType(source, R.id.recommend_rc, "field 'mRecommendRc'", RecyclerView.class);
        target.point_container = finder.findRequiredViewAsType(source, R.id.point_container, "field 'point_container'", LinearLayout.class);
        target.mBookType = finder.findRequiredViewAsType(source, R.id.book_type, "field 'mBookType'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRefresh = null;
        target.verticalScrollTV = null;
        target.hotRc = null;
        target.mBanner = null;
        target.mRecommendRc = null;
        target.point_container = null;
        target.mBookType = null;

        this.target = null;
    }
}

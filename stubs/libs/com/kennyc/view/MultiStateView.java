// Stand-in for MultiStateView 1.x (com.kennyc.view.MultiStateView), written from the app's callers.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按状态显示一个子视图的 FrameLayout：内容、错误、空、加载中。
 * 状态视图就是布局里的子视图，用 android:tag 标明："error"、"empty"、"loading"；
 * 没有这三个 tag 的子视图（或 tag 为 "content"）是内容。
 * 每次只显示当前状态的子视图，其余为 GONE；起始状态是内容。
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(stateOf(child) == state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 返回该状态的子视图，没有则返回 null。
     */
    public View getView(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (stateOf(child) == state) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(stateOf(child) == mViewState ? View.VISIBLE : View.GONE);
    }

    /**
     * State views are found by android:tag here. The library instead inflates them from its
     * msv_errorView, msv_emptyView and msv_loadingView layout attributes.
     */
    private static int stateOf(View child) {
        Object tag = child.getTag();
        if ("error".equals(tag)) {
            return VIEW_STATE_ERROR;
        } else if ("empty".equals(tag)) {
            return VIEW_STATE_EMPTY;
        } else if ("loading".equals(tag)) {
            return VIEW_STATE_LOADING;
        }
        return VIEW_STATE_CONTENT;
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载的容器。第一个子视图是内容（通常是 RecyclerView）。
 * 内容已在顶部时往下拉，松手超过 64dp 就回调 onRefresh；开启加载更多且内容已到底时往上拉，
 * 同样距离回调 onLoadMore。回调后直到 finishRefresh()/finishLoadMore() 才会再次触发。
 * autoRefresh()/autoLoadMore() 不用手势直接触发（测试用它们代替拖动）。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The header is ignored, so nothing appears above the content while dragging; the content just
     * follows the finger at half the distance. The library places the header view above the
     * content.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    /**
     * The footer is ignored in the same way, and no loading view appears below the content.
     */
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * 触发下拉刷新，如同用户下拉后松手。
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        // The listener runs synchronously inside this call. The library first animates the header
        // open and calls the listener afterwards.
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * 触发上拉加载，如同用户上拉后松手。
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getChildAt(0);
                if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore
                        && (content == null || !content.canScrollVertically(1))) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY((ev.getY() - mDownY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                float dy = ev.getY() - mDownY;
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= mTriggerDistance) {
                        autoRefresh();
                    } else if (dy <= -mTriggerDistance) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

// Stand-in for Android-Coverflow (me.crosswall.lib.coverflow.core.PagerContainer), written from the app's callers.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 包住一个 ViewPager（必须是第一个子视图）：不裁剪子视图，让两侧的页露出来；
 * 在 ViewPager 之外的触摸也交给它，两侧露出的部分也能拖动。
 */
public class PagerContainer extends FrameLayout {

    private ViewPager mPager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A non-ViewPager first child fails here with ClassCastException, where the library throws
        // IllegalStateException.
        mPager = (ViewPager) getChildAt(0);
        mPager.setClipChildren(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.offsetLocation(-mPager.getLeft(), -mPager.getTop());
        return mPager.dispatchTouchEvent(ev);
    }
}

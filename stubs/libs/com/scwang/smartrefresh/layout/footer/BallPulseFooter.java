// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.BallPulseFooter), written from the app's callers.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 上拉加载的尾部。替身不画动画，所以样式和颜色不起作用；两个设置方法返回自身，供链式调用。
 */
public class BallPulseFooter extends View implements RefreshFooter {

    public BallPulseFooter(Context context) {
        super(context);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        return this;
    }
}

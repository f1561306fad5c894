// Stand-in for SmartRefreshHeader 1.x (com.scwang.smartrefresh.header.PhoenixHeader), written from the app's callers.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新的头部。替身里它只是一个不画动画的视图。
 */
public class PhoenixHeader extends View implements RefreshHeader {

    public PhoenixHeader(Context context) {
        super(context);
    }
}

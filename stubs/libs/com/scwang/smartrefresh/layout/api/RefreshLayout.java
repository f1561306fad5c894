// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：回调里传给监听者的就是它。
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}

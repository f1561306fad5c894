// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * 加载尾（上拉时显示的视图）的标记。
 */
public interface RefreshFooter {
}

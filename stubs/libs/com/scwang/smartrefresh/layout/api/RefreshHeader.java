// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新头（下拉时显示的视图）的标记。
 */
public interface RefreshHeader {
}

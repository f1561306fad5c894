// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

/**
 * 同时监听下拉刷新和上拉加载。
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

/*
 * Switches fragments in one container in response to bottom menu clicks. Tabs are registered by
 * menu id with add. performClickMenu looks the id up, and on the main thread doSelect records the
 * new current tab. doTabChanged then runs one transaction that detaches the old fragment and adds
 * or reattaches the new one, and notifies the listener. currentTab and each Tab's fragment field
 * hold the state shared across switches.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 底部导航的 Fragment 切换：菜单 id 对应一个 Tab。
 * 每个 Tab 的 Fragment 只创建一次，之后切换时 detach 旧的、attach 新的。
 *
 * @param <T> Tab 的附加数据类型
 */
public class NavHelper<T> {
    /**
     * Adding a menu id again replaces its earlier tab.
     */
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;
    /**
     * Moves switches that arrive on other threads onto the main thread, where the fragment
     * transaction and the listener run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager, OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * 添加 Tab，可链式调用
     */
    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * 处理菜单点击。菜单 id 有对应的 Tab 时返回 true。
     * 从其他线程调用时，切换在主线程进行。
     */
    public boolean performClickMenu(int menuId) {
        // An unknown id returns false without touching the current tab.
        final Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doSelect(tab);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    doSelect(tab);
                }
            });
        }
        // When the switch was posted, true is returned before it has happened.
        return true;
    }

    private void doSelect(Tab<T> tab) {
        // 重复点击当前 Tab 不做处理
        if (tab == currentTab) {
            return;
        }
        // Tabs are compared by identity. currentTab is updated before the transaction is built, so
        // a repeated click on the same tab returns early even if the commit has not executed yet.
        Tab<T> oldTab = currentTab;
        currentTab = tab;
        doTabChanged(tab, oldTab);
    }

    private void doTabChanged(Tab<T> newTab, Tab<T> oldTab) {
        // The old fragment is detached rather than removed, so it stays in the manager and its
        // instance is reused; its view is destroyed until it is attached again.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.detach(oldTab.fragment);
        }
        if (newTab.fragment == null) {
            // 首次使用时创建，之后复用
            Fragment fragment = Fragment.instantiate(context, newTab.clx.getName(), null);
            newTab.fragment = fragment;
            // The class name doubles as the fragment tag. Fragment.instantiate needs a public
            // no-argument constructor on clx.
            ft.add(containerId, fragment, newTab.clx.getName());
        } else {
            ft.attach(newTab.fragment);
        }
        // commit only schedules the transaction, so the listener below runs before the fragment
        // change has executed.
        ft.commit();
        // oldTab is null on the first switch.
        listener.onTabChanged(newTab, oldTab);
    }

    /**
     * 一个 Tab：Fragment 的类、附加数据和创建后的 Fragment
     */
    public static class Tab<T> {
        public Class<?> clx;
        public T extra;
        /**
         * Package-private and filled by NavHelper on first selection; null until then.
         */
        Fragment fragment;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    /**
     * Tab 切换回调
     */
    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> newTab, Tab<T> oldTab);
    }
}

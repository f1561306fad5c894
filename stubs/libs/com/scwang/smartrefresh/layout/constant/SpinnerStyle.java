// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle), written from the app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * 头/尾的显示方式。App 只用 FixedBehind。
 */
public enum SpinnerStyle {
    FixedBehind
}

// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 选项选择器按“确定”后回调，三个参数是三级各自选中的下标（没有的级为 0）。
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

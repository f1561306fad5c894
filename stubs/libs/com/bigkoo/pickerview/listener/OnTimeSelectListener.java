// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnTimeSelectListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器按“确定”后回调选中的日期。
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

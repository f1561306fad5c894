// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 年月日选择器，起始为今天；按“确定”回调所选日期（当天 0 点）。
 */
public class TimePickerView extends BasePickerView {

    private final DatePicker mDatePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mDatePicker = new DatePicker(context);
        contentContainer.addView(mDatePicker);
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), submitView);
        }
    }
}

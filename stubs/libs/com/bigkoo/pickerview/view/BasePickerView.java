// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.BasePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * 选择器的底部弹窗：上方一条“取消 / 标题 / 确定”，下方是子类放入的选择内容。
 * 标题条用深灰底，调用方设的白色按钮文字也看得见。
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final FrameLayout contentContainer;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // The title bar colour is fixed here and the title text is always white. In the library,
        // the title bar colour comes from the options and defaults to a light grey.
        titleBar.setBackgroundColor(0xFF555555);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(pickerOptions.textColorCancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView title = new TextView(context);
        title.setText(pickerOptions.textContentTitle);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);

        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(pickerOptions.textColorConfirm);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });

        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        contentContainer = new FrameLayout(context);
        root.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is shown as a platform Dialog anchored to the bottom. By default the library
        // instead adds its view to the activity's decor view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 按“确定”时把选中的结果交给监听者。
     */
    protected abstract void returnData(View submitView);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

/*
 * A popup for editing text. It inflates the dialog_biji layout, fills its EditText with the string
 * passed in and gives both the save and cancel buttons the caller's single click listener. It
 * spans 80% of the display width, wraps its height, can be dismissed by a touch outside and takes
 * focus so the EditText can receive typing.
 */
package com.example.aiinformation.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.aiinformation.R;

public class CreateUserPopWin extends PopupWindow {

    private Context mContext;
    /**
     * Public so the caller can read the edited text.
     */
    public EditText text_info;
    private TextView btn_save_pop;
    private TextView btn_quxiao_pop;//取消按钮
    private View view;
    private String biji;
    /**
     * context has to be an Activity, because its window manager supplies the display used for
     * sizing. Nothing here shows the popup.
     */
    public CreateUserPopWin(String biji, Activity context, View.OnClickListener itemsOnClick) {
        this.mContext = context;
        this.biji=biji;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_biji, null);
        text_info = (EditText) view.findViewById(R.id.text_info);
        btn_save_pop = (TextView) view.findViewById(R.id.btn_save_pop);
        btn_quxiao_pop = (TextView) view.findViewById(R.id.btn_quxiao_pop);
        text_info.setText(biji);
        // 设置按钮监听

        btn_save_pop.setOnClickListener(itemsOnClick);
        // Because both buttons share one listener, the caller's onClick must tell btn_save_pop and
        // btn_quxiao_pop apart by view id.
        btn_quxiao_pop.setOnClickListener(itemsOnClick);
        // 设置外部可点击
        this.setOutsideTouchable(true);

        // 设置弹出窗体的布局
        this.setContentView(view);
        //获取window

        Window window= context.getWindow();

        //获取显示器尺寸
        Display d = context.getWindowManager().getDefaultDisplay();
        //获取属性
        window.getAttributes();

        // 设置弹出窗体的宽高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 80% of the default display's width in pixels, truncated: a display 1080
        // pixels wide gives 864.
        this.setWidth((int) (d.getWidth() * 0.8));

        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
    }


}

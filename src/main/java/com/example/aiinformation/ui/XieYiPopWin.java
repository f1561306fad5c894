/*
 * Builds a popup from the dialog_xieyi layout whose text and button both report to the single
 * click listener passed in, so that listener must tell them apart by view. The width is 80% of the
 * display width, truncated to int; for example, a 1080 px display gives 864. Because the popup is
 * neither focusable nor touchable outside, a tap outside it does not dismiss it.
 */
package com.example.aiinformation.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.aiinformation.R;

public class XieYiPopWin extends PopupWindow {

    TextView textXieyi;
    TextView btn_tongyi;
    private View view;
    private Context mContext;

    public XieYiPopWin(Activity activity, View.OnClickListener clickListener) {
        super();
        mContext = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.dialog_xieyi, null);
        textXieyi = view.findViewById(R.id.text_xieyi);
        btn_tongyi = view.findViewById(R.id.btn_tongyi);

        textXieyi.setOnClickListener(clickListener);
        btn_tongyi.setOnClickListener(clickListener);

        setOutsideTouchable(false);
        setContentView(view);

        Window window = activity.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        window.getAttributes();
        // The height follows the inflated content, and only the width is fixed to the display.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth((int) (d.getWidth() * 0.8));

        setFocusable(false);
    }
}

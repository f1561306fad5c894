/*
 * Builds the VIP prompt from layout dialog_vip in onCreate, sizing its window to 80% of the
 * display width on a transparent background. All three buttons go through the single onClick:
 * to_vip opens MyVipActivity from the owning Activity, while close and tv_later only dismiss.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.aiinformation.R;
import com.example.aiinformation.ui.MyVipActivity;

/**
 * 能力测评完成后的开通 VIP 提示：“立即开通”去 MyVipActivity，“以后再说”或关闭只关掉提示。
 */
public class VIPDialog extends Dialog implements View.OnClickListener {

    /**
     * The owning Activity, used both for the window service that gives the display width and as
     * the context that starts MyVipActivity.
     */
    Activity context;

    public VIPDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        // The back key still dismisses the dialog; only outside touches are ignored.
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // E.g. a 720-pixel-wide display gives a 576-pixel dialog; the cast truncates any fraction.
        params.width = (int) (display.getWidth() * 0.8);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_later).setOnClickListener(this);
        findViewById(R.id.to_vip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_vip:
                context.startActivity(new Intent(context, MyVipActivity.class));
                dismiss();
                break;
            case R.id.close:
            case R.id.tv_later:
                dismiss();
                break;
        }
    }
}

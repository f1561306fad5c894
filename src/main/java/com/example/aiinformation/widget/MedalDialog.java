/*
 * Shows one medal's name, icon and state from a DataBean, and offers a claim button that calls the
 * receiveMedal API. onCreate sizes the window and fills the views once from data, choosing the
 * icon and state label from getReceive. onClick routes the close and claim buttons. getMedal runs
 * the request on an io thread and handles the result on the main thread, keeping the claim button
 * disabled while the request is pending.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.MyMedalBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 勋章详情：receive 2 显示彩色图标，其余显示灰色图标；receive 1 时可点“领取”。
 * 领取成功后关闭（MedalActivity 在关闭时重新加载勋章）。
 */
public class MedalDialog extends Dialog implements View.OnClickListener {

    /**
     * This is kept as the Activity and used for the window service lookup, for Glide loading and
     * for the toasts.
     */
    Activity context;

    /**
     * Must be set through setData before the first show, because onCreate reads it without a null
     * check. onCreate runs only once per dialog instance, so a later setData does not refresh the
     * views.
     */
    MyMedalBean.DataBean data;

    ImageView iv_medal;
    TextView tv_name, tv_state, tv_get;

    public MedalDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public void setData(MyMedalBean.DataBean data) {
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medal);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        // The back key still closes the dialog, even though an outside touch does not.
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is 75% of the display width, so a 1080px wide screen gives 810px. The cast
        // truncates any fraction.
        params.width = (int) (display.getWidth() * 0.75);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        iv_medal = findViewById(R.id.iv_medal);
        tv_name = findViewById(R.id.tv_name);
        tv_state = findViewById(R.id.tv_state);
        tv_get = findViewById(R.id.tv_get);
        findViewById(R.id.close).setOnClickListener(this);
        tv_get.setOnClickListener(this);

        tv_name.setText(data.getName());
        // receive 2 shows the colour icon with no button. receive 1 shows the plain icon with the
        // claim button. Any other value, including 0, is treated as not earned.
        if (data.getReceive() == 2) {
            Glide.with(context).load(data.getIcon_color()).into(iv_medal);
            tv_state.setText("已获得");
            tv_get.setVisibility(View.GONE);
        } else if (data.getReceive() == 1) {
            Glide.with(context).load(data.getIcon_nc()).into(iv_medal);
            tv_state.setText("可领取");
            tv_get.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(data.getIcon_nc()).into(iv_medal);
            tv_state.setText("未获得");
            tv_get.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_get:
                getMedal();
                break;
        }
    }

    /**
     * 领取勋章
     */
    private void getMedal() {
        // The button stays disabled for the whole request so a second tap cannot send a duplicate
        // claim. Only the error path re-enables it, because success closes the dialog.
        tv_get.setEnabled(false);
        RetrofitFactory.getInstance().create(MyAPI.class).receiveMedal(data.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ErrorResponse>() {
                    @Override
                    public void onNext(ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tv_get.setEnabled(true);
                        // The empty-string prefix turns the message into a String, so a missing
                        // message shows as null.
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

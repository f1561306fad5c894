/*
 * Shows a task's reward and claims it through receiveTask. The caller sets the DataBean, the task
 * type and an optional listener before calling show. onCreate fills the views once, choosing
 * between the box image and the two reward numbers by getWindow_type. getReward sends the task id
 * and type. On success it notifies the listener with the same bean and then dismisses; on failure
 * it re-enables the button and shows the error.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.MissionDataBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 领取任务奖励：window_type 1 显示宝箱，2 显示精粹和经验。
 * 领取成功后回调 onGetOk（列表把这一行标为已领取）并关闭。
 */
public class MissionEveryDataDialog extends Dialog implements View.OnClickListener {

    Context context;

    /**
     * Must be set before the first show, because onCreate dereferences it directly.
     */
    MissionDataBean.DataBean dataBean;

    //1 每日任务，2 成长任务
    int type;

    /**
     * Optional, since getReward checks it for null; the dialog works without a listener.
     */
    OnGetOkListener onGetOkListener;

    TextView tv_mission_name, tv_jingcui, tv_jingyan, tv_get;
    ImageView iv_box;
    LinearLayout ll_reward;

    public MissionEveryDataDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setDataBean(MissionDataBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnGetOkListener(OnGetOkListener onGetOkListener) {
        this.onGetOkListener = onGetOkListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mission_every_data);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is 75% of the display width, so a 1080px screen gives 810px.
        params.width = (int) (display.getWidth() * 0.75);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        tv_mission_name = findViewById(R.id.tv_mission_name);
        tv_jingcui = findViewById(R.id.tv_jingcui);
        tv_jingyan = findViewById(R.id.tv_jingyan);
        tv_get = findViewById(R.id.tv_get);
        iv_box = findViewById(R.id.iv_box);
        ll_reward = findViewById(R.id.ll_reward);
        findViewById(R.id.close).setOnClickListener(this);
        tv_get.setOnClickListener(this);

        tv_mission_name.setText(dataBean.getName());
        // Any window_type other than 1 takes the reward branch, not only 2. getBriefing fills the
        // first number and getReward the second, each prefixed with a plus sign.
        if (dataBean.getWindow_type() == 1) {
            iv_box.setVisibility(View.VISIBLE);
            ll_reward.setVisibility(View.GONE);
        } else {
            iv_box.setVisibility(View.GONE);
            ll_reward.setVisibility(View.VISIBLE);
            tv_jingcui.setText("+" + dataBean.getBriefing());
            tv_jingyan.setText("+" + dataBean.getReward());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_get:
                getReward();
                break;
        }
    }

    /**
     * 领取奖励
     */
    private void getReward() {
        tv_get.setEnabled(false);
        // type is sent as a String. If setType was never called, the int defaults to zero and the
        // request sends "0".
        RetrofitFactory.getInstance().create(MyAPI.class).receiveTask(dataBean.getId(), "" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ErrorResponse>() {
                    @Override
                    public void onNext(ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                        // The listener runs before dismiss and receives the same bean object that
                        // was passed to setDataBean, so the caller can find its own row.
                        if (onGetOkListener != null) {
                            onGetOkListener.onGetOk(dataBean);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Re-enabling the button lets the user retry after a failed request.
                        tv_get.setEnabled(true);
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The caller implements this to learn which task was claimed.
     */
    public interface OnGetOkListener {

        void onGetOk(MissionDataBean.DataBean bean);

    }
}

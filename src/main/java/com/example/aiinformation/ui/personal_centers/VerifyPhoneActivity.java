/*
 * Rebinds the account to a new phone number through shared state in the activity. onClick
 * validates the typed number, stores it in newPhone, requests an SMS code and starts the
 * countdown. The code boxes' listener calls bind once every box is filled, but only while newPhone
 * is set. bind pairs newPhone with the code, and the countdown fields (countDownTimer,
 * verificationNum) control when the send button can be used again.
 */
package com.example.aiinformation.ui.personal_centers;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.CommitMyData;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.bean.UpDataUserInfor;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.utils.LogUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 换绑手机号（个人资料页 toBindPhone 打开，额外参数 "phone" 为当前号码，可能为空）。
 * 输入新号码，获取验证码（60 秒倒计时，文字同 AuthCodeActivity），验证码输满后 MyAPI.phoneBind；
 * 成功：保存返回的 token、提示服务器消息、通知个人资料页刷新并关闭；失败提示消息并留在本页重输。
 */
public class VerifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 VerifyPhoneActivity_ViewBinding 赋值
     */
    TextView back;
    TextView my_phone;
    EditText phone;
    TextView verification_code;
    MNPasswordEditText mnPasswordEditText;
    /**
     * Holds the latest countdown so onDestroy can cancel it. Each send replaces it with a new
     * timer.
     */
    CountDownTimer countDownTimer;
    /**
     * The number of seconds shown on the button. It is decremented once per tick and reset to 60
     * in onFinish, so each countdown starts its display from 59.
     */
    int verificationNum = 60;
    /**
     * 发送验证码时的新号码，提交时用它（之后改动输入框不影响这次验证码）
     */
    String newPhone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_phone;
    }

    /**
     * back, verification_code and the other views must already be bound when this runs, since they
     * are dereferenced directly here.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        verification_code.setOnClickListener(this);
        String oldPhone = getIntent().getStringExtra("phone");
        // A missing "phone" extra shows the label with nothing after it, rather than the text
        // null.
        my_phone.setText("当前手机号：" + (oldPhone == null ? "" : oldPhone));
        // bind runs each time the boxes become full, so editing and refilling the code sends
        // another phoneBind request for the same newPhone.
        mnPasswordEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s, boolean b) {
                // 输满且已发送过验证码才提交
                if (b && newPhone != null) bind(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verification_code:
                String p = phone.getText().toString();
                // An invalid number shows a toast and returns before newPhone is touched, so a
                // code already requested for the earlier number still pairs with that number.
                if (!RegisterActivity.isPhone(p)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                newPhone = p;
                getSmsCode(newPhone);
                // The countdown starts whether or not the SMS request succeeds. Its first tick
                // disables the button, so another send is possible only after onFinish.
                beginTimeKeeping();
                break;
        }
    }

    public void beginTimeKeeping() {
        // The timer runs 60000 ms in total with a 1000 ms interval, so the text changes about once
        // a second.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verification_code.setEnabled(false);
                verificationNum--;
                SpannableStringBuilder s = new SpannableStringBuilder("倒计时 " + verificationNum + " 秒 ");
                // With a count of 59 the text is "倒计时 59 秒 ". Indices 0 to 4 cover the label and
                // its space (grey), 4 to 6 cover the two digits (red), and 6 to 8 cover the space
                // and 秒 (grey).
                s.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                verification_code.setText(s);
            }

            @Override
            public void onFinish() {
                // This is the only place the button becomes clickable again after a send.
                verification_code.setEnabled(true);
                verificationNum = 60;
                verification_code.setText("重新发送验证码");
            }
        };
        countDownTimer.start();
    }

    public void getSmsCode(String phone) {
        // Only failure is handled here: the error is logged, and the response body is never read.
        RetrofitFactory.getInstance().create(MyAPI.class).getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SmsCodeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                    }
                });
    }

    /**
     * Sends newPhone rather than the current text of the phone field, so the number submitted is
     * the one the code was requested for.
     */
    public void bind(String code) {
        RetrofitFactory.getInstance().create(MyAPI.class).phoneBind(newPhone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitMyData>() {
                    @Override
                    public void onNext(CommitMyData commitMyData) {
                        super.onNext(commitMyData);
                        // The returned token replaces the stored one through App.saveToken before
                        // the page closes.
                        App.saveToken(commitMyData.getAccessUserToken());
                        Toast.makeText(VerifyPhoneActivity.this, "" + commitMyData.getMsg(), Toast.LENGTH_SHORT).show();
                        // The post is not sticky, so only subscribers already registered, such as
                        // the profile page, receive the refresh.
                        EventBus.getDefault().post(new UpDataUserInfor());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        // On failure the page stays open and the code boxes are not cleared, so
                        // refilling them calls bind again.
                        Toast.makeText(VerifyPhoneActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating verification_code after the page is gone. The null
        // check covers the case where no code was ever requested.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}

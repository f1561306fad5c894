/*
 * Confirms a WeChat openid login by SMS. Once data loads, it shows the phone number from the
 * intent, requests a code and starts a 60-second countdown. When the code input reports
 * completion, register sends the openid, phone and code to wechat_login2. A reply of type 0 stores
 * the token and user id and opens profile entry. Any other type also stores the login, sets a paid
 * flag from the vip level, and opens the main screen for annual members or grade and subject
 * selection otherwise. onDestroy cancels the timer.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAuthCodeActivity extends BaseActivity {

    TextView back;
    TextView myPhone;
    TextView verificationCode;
    MNPasswordEditText mMNPasswordEditText;
    /**
     * phone and openid are read from the intent in initData and reused by every SMS and login
     * request.
     */
    String phone;
    String openid;
    /**
     * Starts false and is set only for the two recognised vip_level strings. Any other level keeps
     * the earlier value.
     */
    boolean isVip;

    /**
     * Seconds counter shown during the countdown. Each tick lowers it, and onFinish resets it to
     * 60.
     */
    int verificationNum = 60;
    CountDownTimer countDownTimer;


    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        mMNPasswordEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isInputComplete) {
                // register fires only once the input reports completion, not on each keystroke.
                if (isInputComplete) {
                    register(text);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_auth_code;
    }

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        openid = getIntent().getStringExtra("openid");
        // The +86 prefix is for display only; the SMS request below gets the bare number.
        String phone2 = "+86" + phone;
        myPhone.setText(getStandardFormatPhone(phone2));
        getSmsCode(phone);
        beginTimeKeeping();
    }

    /**
     * Appends a space after the characters at indexes 2, 5 and 9. For example, "+8613812345678"
     * becomes "+86 138 1234 5678", and shorter input simply gets fewer spaces.
     */
    public String getStandardFormatPhone(String phone) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < phone.length(); i++) {
            String charAt = String.valueOf(phone.charAt(i));
            if (i == 2) {
                stringBuffer.append(charAt + " ");
            } else if (i == 5) {
                stringBuffer.append(charAt + " ");
            } else if (i == 9) {
                stringBuffer.append(charAt + " ");
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }

    public void beginTimeKeeping() {
        // Ticks once a second for 60 seconds. The code view stays disabled while counting, so it
        // cannot trigger another send.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verificationCode.setEnabled(false);
                verificationNum--;
                // The spans assume the number sits at indexes 4 to 6. For "倒计时 59 秒 ", the digits
                // at 4 and 5 turn red and " 秒" at 6 to 8 turns grey. For a single digit, red
                // covers the digit and the following space.
                String total = "倒计时 " + verificationNum + " 秒 ";
                SpannableStringBuilder style = new SpannableStringBuilder(total);
                style.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                verificationCode.setText(style);
            }

            @Override
            public void onFinish() {
                // Re-enabling the view and resetting the counter lets the next tap start a full
                // 60-second run.
                verificationCode.setEnabled(true);
                verificationNum = 60;
                String resend = "重新发送验证码";
                SpannableStringBuilder style = new SpannableStringBuilder(resend);
                verificationCode.setText(style);
            }
        };
        countDownTimer.start();
    }

    public void getSmsCode(String phone) {
        RetrofitFactory
                .getInstance()
                .create(MyAPI.class)
                .getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SmsCodeBean>() {
                    // A successful send needs no screen update, so onNext only calls through to
                    // the base subscriber.
                    @Override
                    public void onNext(SmsCodeBean bean) {
                        super.onNext(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                    }
                });
    }

    public void register(String code) {
        LogUtils.e("1608", "phone:" + phone);
        RetrofitFactory
                .getInstance()
                .create(VipAPI.class)
                .wechat_login2(openid, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean bean) {
                        super.onNext(bean);
                        // Type 0 leads to the profile-entry screen with the phone number. Any
                        // other type is treated as an existing account.
                        Log.e("allatrr", "onNext: " + bean.getData().getType());
                        if (bean.getData().getType() == 0) {
                            ShareUtils.putString(WxAuthCodeActivity.this, "token", bean.getData().getUser_token());
                            // The user id arrives as a string and is parsed to an int before it is
                            // stored.
                            ShareUtils.putInt(WxAuthCodeActivity.this, "user_id", Integer.parseInt(bean.getData().getUser_id()));
                            Intent intent = new Intent(WxAuthCodeActivity.this, InputInformationActivity.class);
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                            finish();
                        } else {
                            String vip = bean.getData().getVip_level();
                            Log.e("1123", "onNext: " + bean.getData().getVip_level());
                            // "isPay" is stored as an empty string for free users and as "ok" for
                            // annual members. Other levels leave it unchanged.
                            if (vip.equals("免费用户")) {
                                Log.e("1123", "onNext: 免费用户");
                                isVip = false;
                                ShareUtils.putString(WxAuthCodeActivity.this, "isPay", "");
                            } else if (vip.equals("年费会员")) {
                                Log.e("1123", "onNext: 年费用户");
                                ShareUtils.putString(WxAuthCodeActivity.this, "isPay", "ok");
                                isVip = true;
                            }
                            Toast.makeText(WxAuthCodeActivity.this, bean.getMsg() + "", Toast.LENGTH_LONG).show();
                            ShareUtils.putString(WxAuthCodeActivity.this, "token", bean.getData().getUser_token());
                            ShareUtils.putInt(WxAuthCodeActivity.this, "user_id", Integer.parseInt(bean.getData().getUser_id()));
                            if (isVip) {
                                Intent intent = new Intent(WxAuthCodeActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(WxAuthCodeActivity.this, SelectGradeAndSubjectActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            // Both routes above have already called finish, so this call repeats
                            // it.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        // Code 405 and other result errors both show the server message. Code
                        // 405 keeps the screen open; every other error closes it.
                        if (e instanceof ResultException) {
                            if (((ResultException) e).getCode() == 405) {
                                Toast.makeText(WxAuthCodeActivity.this, e.getMessage() + "", Toast.LENGTH_LONG).show();
                            } else {
                                finish();
                                Toast.makeText(WxAuthCodeActivity.this, e.getMessage() + "", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the code view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Resend sends a new code request and starts a fresh countdown. Taps reach here only
            // while the view is enabled, that is, after the previous countdown has ended.
            case R.id.verification_code:
                getSmsCode(phone);
                beginTimeKeeping();
                break;
        }
    }
}

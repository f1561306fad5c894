/*
 * Watches the phone field and starts a server lookup once the text passes
 * RegisterActivity.isPhone. The lookup's outcome, a success or one specific error, decides which
 * type is passed to AuthCodeActivity. This screen handles the text change, the lookup and the back
 * button, and it needs no order of calls beyond initWidget attaching the listeners.
 */
package com.example.aiinformation.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AlreadyRegisterBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号验证码登录（由密码登录页打开）。同 RegisterActivity 的手机号输入：输满一个合法的 11 位号码
 * 即查询是否已注册，然后都进入 AuthCodeActivity 发短信验证码——未注册 type 2（同 RegisterActivity），
 * 已注册 type 1（这里不转去密码登录）。
 */
public class PhoneLoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * 由 PhoneLoginActivity_ViewBinding 赋值
     */
    TextView back;
    /**
     * Its text watcher is this activity, attached in initWidget.
     */
    EditText phone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        phone.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 同 RegisterActivity：返回本页时清空，空串不会再次触发查询
        phone.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This local variable shadows the phone field and holds the current text.
        String phone = s.toString();
        // Runs on every change. A partial or invalid number does nothing, and changing one valid
        // number into another valid number starts a second lookup.
        if (RegisterActivity.isPhone(phone)) {
            isAlready(phone);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * phone is final so the callbacks pass on the number that was checked, not whatever the field
     * holds when the reply arrives.
     */
    public void isAlready(final String phone) {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getisAlreadyRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AlreadyRegisterBean>() {
                    @Override
                    public void onNext(AlreadyRegisterBean bean) {
                        // 成功表示未注册
                        super.onNext(bean);
                        AuthCodeActivity.toAuthCodeUi(PhoneLoginActivity.this, phone, 2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 已注册以错误返回，文字含“已经注册”；其他错误只记日志
                        if (e.toString().contains("已经注册")) {
                            AuthCodeActivity.toAuthCodeUi(PhoneLoginActivity.this, phone, 1);
                        }
                        // Every error is logged, including the already-registered case that has
                        // just opened AuthCodeActivity.
                        Log.e("allatrr", "onError: " + e.toString());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled, and it closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}

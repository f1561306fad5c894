/*
 * Logs a user in with account and password and routes them by membership level. Empty fields are
 * rejected with a toast before any request. The login request runs on an IO thread, and the reply
 * is handled on the main thread. There it stores the token, user id and an "isPay" marker through
 * ShareUtils, then opens the main screen for annual members or grade and subject selection
 * otherwise. A phone number passed in the intent fills the account field, and another button
 * switches to phone login.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyAccountLoginBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.ui.PhoneLoginActivity;
import com.example.aiinformation.ui.SelectGradeAndSubjectActivity;
import com.example.aiinformation.utils.ShareUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassWordLoginActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout PhoneLogin;
    RelativeLayout login;
    EditText et_acount;
    EditText et_password;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pass_word_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        PhoneLogin.setOnClickListener(this);
        login.setOnClickListener(this);
        // A "phone" extra, when present, fills the account field.
        phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            et_acount.setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.PhoneLogin:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                // The password screen closes so that back does not return to it.
                finish();

                break;
            case R.id.login:
                account = et_acount.getText().toString();
                passwords = et_password.getText().toString();

                // An empty account or password shows a toast and returns without a request.
                if (account == null || account.equals("")) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (passwords == null || passwords.equals("")) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                toLogin(account, passwords);
                break;
        }
    }

    String account;
    String phone;
    String passwords;

    public void toLogin(String account, String passwords) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .accountLogin(account, passwords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountLoginBean>() {
                    @Override
                    public void onNext(MyAccountLoginBean bean) {
                        super.onNext(bean);
                        String vip_level = bean.getData().getVip_level();
                        Log.e("1123", "onNext: " + bean.getData().getVip_level());
                        // Only these two level strings are recognised. Any other value leaves the
                        // stored "isPay" as it was and isVip at its last value, false on a first
                        // login.
                        if (vip_level.equals("免费用户")) {
                            Log.e("1123", "onNext: 免费用户");
                            isVip = false;
                            ShareUtils.putString(PassWordLoginActivity.this,"isPay","");
                        } else if (vip_level.equals("年费会员")) {
                            Log.e("1123", "onNext: 年费用户");
                            ShareUtils.putString(PassWordLoginActivity.this,"isPay","ok");
                            isVip = true;

                        }

                        Toast.makeText(PassWordLoginActivity.this, "" + bean.getMsg(), Toast.LENGTH_LONG).show();
                        ShareUtils.putString(PassWordLoginActivity.this, "token", bean.getData().getUser_token());
                        // user_id is stored as an int, so a non-numeric id throws here after the
                        // token has been stored.
                        ShareUtils.putInt(PassWordLoginActivity.this, "user_id", Integer.parseInt(bean.getData().getUser_id()));
                        // Annual members go to MainActivity, and everyone else goes to
                        // SelectGradeAndSubjectActivity.
                        if (isVip) {
                            Intent intent = new Intent(PassWordLoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PassWordLoginActivity.this, SelectGradeAndSubjectActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1123", "onError: " + e.toString());
                        // Only a ResultException gets a toast with its message; any other error is
                        // only logged here.
                        if (e instanceof ResultException) {
                            Toast.makeText(PassWordLoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Set only in onNext and read there to choose the next screen.
     */
    boolean isVip;
}

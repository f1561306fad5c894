/*
 * Lets the signed-in user set a new password from one text field. The commit row's own listener
 * calls commit, which rejects an empty entry with a toast and otherwise sends the password to the
 * server off the main thread. A response replaces the saved token with the one it carries and
 * shows its message. The back arrow goes through onClick, which finishes the screen.
 */
package com.example.aiinformation.ui.personal_centers;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.UpDataPasswords;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    EditText editText;
    RelativeLayout commit;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        Log.e("1990", "onError: 000");
        // commit is wired through its own listener, not through onClick.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("1990", "onError: 000");
                commit();
            }
        });
        back.setOnClickListener(SetNewPasswordActivity.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment:
                Log.e("1990", "onError: 000");
                break;
        }
    }

    public void commit() {
        Log.e("1990", "onError: 000");

        // getText().toString() does not return null, so the empty check is the one that rejects a
        // blank field; input of only spaces still passes.
        String password = editText.getText().toString();
        if (password == null || password.equals("")) {
            Toast.makeText(SetNewPasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            RetrofitFactory.getInstance().create(MyAPI.class).pwdedit(password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UpDataPasswords>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, and the user sees no message.
                            Log.e("1990", "onError: " + e.toString());
                        }

                        @Override
                        public void onNext(UpDataPasswords upDataPassword) {
                            Log.e("1990", "onError: 000999");
                            // The response carries a fresh token, which replaces the saved one
                            // through App.saveToken; the screen stays open afterwards.
                            App.saveToken(upDataPassword.getAccessUserToken());
                            Toast.makeText(SetNewPasswordActivity.this, "" + upDataPassword.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}

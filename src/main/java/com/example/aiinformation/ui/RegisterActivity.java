/*
 * Phone-entry screen that offers password, WeChat and face login. Each edit of the phone field is
 * checked by `isPhone`, and a valid number starts a registration lookup. Success opens
 * AuthCodeActivity in mode 2. An error whose text contains "已经注册" opens PassWordLoginActivity with
 * the number. A XieYiPopWin built in `initData` is shown each time the window gains focus until
 * the shared "type" value is 1, which its agree button writes. The window is dimmed while the
 * popup is pending and restored on dismiss. Face login first checks for the camera permission,
 * asking for it at runtime when needed.
 */
package com.example.aiinformation.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AlreadyRegisterBean;
import com.example.aiinformation.ui.personal_centers.PassWordLoginActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements TextWatcher,View.OnClickListener
{
    EditText phone;
    RelativeLayout mPassWord, mWecht, mFace;
    //人脸登录所需的相机权限
    boolean havePermission =false;
    /**
     * Starts at -1 and is set to 2 when the registration lookup succeeds.
     */
    int type=-1;
    /**
     * `onWindowFocusChanged` and `popubDismiss` use this field directly, so `initData` must create
     * it before the window first gains focus.
     */
    private XieYiPopWin popWin;


    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_register;
    }
    @Override
    protected void initWidget()
    {
        super.initWidget();
        statusBar();
        // The activity is its own watcher; of the three callbacks, only `onTextChanged` does any
        // work.
        phone.addTextChangedListener(this);
        mPassWord.setOnClickListener(this);
        mWecht.setOnClickListener(this);
        mFace.setOnClickListener(this);

    }
    @Override
    protected void initData()
    {
        super.initData();
        popWin = new XieYiPopWin(RegisterActivity.this, new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_tongyi:
                        // Writing 1 here is what later makes both the focus check and `initData`'s
                        // dimming test skip the popup.
                        ShareUtils.putInt(RegisterActivity.this, "type", 1);
                        popWin.dismiss();
                        break;
                    case R.id.text_xieyi:
                        // Opens the agreement page in H5Activity without dismissing the popup.
                        Intent intent=new Intent();
                        intent.putExtra("h5_url","http://api.app.example/web/agreement/privacy");
                        intent.setClass(RegisterActivity.this, H5Activity.class);
                        startActivity(intent);
                        break;
                    default:

                        break;
                }
            }
        });
        // The window is dimmed to half opacity here, only while the popup is still to be shown
        // (same flag as onWindowFocusChanged). The dismiss listener added next restores full opacity.
        if (ShareUtils.getSInt(this, "type", -1) != 1) backgroundAlpha(0.5f);//设置屏幕透明度0.0-1.0 1为完全不透明
        popubDismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    private void backgroundAlpha(float bgAlpha)
    {
        // Alpha applies to this whole activity window: 0.5f dims it to half, 1f restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
     * */
    private void popubDismiss() {
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss() {
                // Each dismissal, whatever its cause, restores full window opacity.
                backgroundAlpha(1f);
            }
        });
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Clearing the field fires `onTextChanged` with "", which `isPhone` rejects on length, so
        // no lookup starts on resume.
        phone.setText("");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain, including a return from another screen, so the popup reappears
        // until "type" is 1.
        if (hasFocus && ShareUtils.getSInt(this, "type",-1) != 1) {
            // `mWecht` only supplies the window to attach to; Gravity.CENTER with 0, 0 offsets
            // centres the popup.
            popWin.showAtLocation(mWecht,
                    Gravity.CENTER, 0, 0);
        }
    }


    @Override
    public void statusBar()
    {

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // The colour calls need Lollipop or later; below that, only the StatusBarUtil calls above
        // apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            //清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色必须添加
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This local shadows the `phone` field; it holds the whole current text, not just the
        // changed part.
        String phone=s.toString();
        if (isPhone(phone)) {
            // Fires on every edit that leaves a valid number, e.g. typing the eleventh digit of
            // 13000000000; a later edit to another valid number starts a second lookup.
            isAlready(phone);
        }
    }

    public void isAlready(String phone) {
        Log.e("allatrr", "isAlready: " + phone);
        // The request is made on an IO thread and its callbacks run on the main thread, so they
        // can start activities directly.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getisAlreadyRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AlreadyRegisterBean>() {
            @Override
            public void onNext(AlreadyRegisterBean bean) {
                super.onNext(bean);
                type=2;
                // Passes the number and mode 2 to the verification-code screen while this screen
                // stays open.
                AuthCodeActivity.toAuthCodeUi(RegisterActivity.this,phone,2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an error whose text contains "已经注册" redirects and finishes this screen; any
                // other error is logged and the user stays here.
                if (e.toString().contains("已经注册")) {
                    Intent intent = new Intent(RegisterActivity.this, PassWordLoginActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                }
                Log.e("allatrr", "onError: "+e.toString() );
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static  boolean isPhone(String phone){
        // The length test comes first, so a 10-digit entry returns false without compiling the
        // pattern.
        if(phone.length() != 11){
            return false;
        }
        // Matches a three-digit prefix from the listed groups followed by exactly 8 digits. For
        // example, 13000000000 passes on prefix 130, while 12000000000 fails. The pattern is
        // compiled again on every call.
        Pattern pattern= Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        return pattern.matcher(phone).matches();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faceLogin://人脸识别
                Log.e("88899", "onClick: " );
                // `havePermission` is only set by the permission paths below, so the first tap
                // always goes through `getPersimmions`.
                if (havePermission) {
                    LoadFaceActivity.toFaceLoginUi(this);
                } else {
                    Log.e("88899", "onClick22: " );
                    getPersimmions();
                }
                break;
            case R.id.wechatLogin://微信登录
                // The scope and state fields travel with the WeChat auth request; `App.mWxApi`
                // sends it, and this class receives no reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_fth";
                App.mWxApi.sendReq(req);
                break;
            case R.id.passwordLogin:
                Intent intent = new Intent(RegisterActivity.this, PassWordLoginActivity.class);
                // An empty phone extra tells the password screen that no number was entered here.
                intent.putExtra("phone", "");
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request sent with REQUEST_CODE in `getPersimmions` is handled here.
        if (requestCode == REQUEST_CODE) {
            // Anything but a grant of the first permission, including an empty result array,
            // counts as denial and finishes this activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                havePermission = true;
                LoadFaceActivity.toFaceLoginUi(this);
            } else {
                havePermission = false;
                finish();

            }
        }
    }
    /**
     * Instance constant shared by `requestPermissions` and `onRequestPermissionsResult`; the two
     * must match for the result to be handled.
     */
    private final int REQUEST_CODE = 1;

    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Below Android M ContextCompat reports the camera as granted at install time.
        List<String> permissions = new ArrayList<String>();
        // 未获得相机权限时申请相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Only the camera is requested, so `grantResults[0]` in the result handler refers to
            // it.
            permissions.add(Manifest.permission.CAMERA);
        }

        // When the list is empty the camera is already granted, so face login opens at once.
        if(!permissions.isEmpty()){
            ActivityCompat.requestPermissions(this,permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
        } else {
            havePermission = true;
            LoadFaceActivity.toFaceLoginUi(this);
        }
    }
}

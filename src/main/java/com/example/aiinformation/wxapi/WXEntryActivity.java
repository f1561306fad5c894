/*
 * WeChat hands the authorization result to onResp through App.mWxApi.handleIntent, which is called
 * for the launch intent in initData and for any later one in onNewIntent. onResp passes a
 * successful code to wxLogin, whose reply either ends the screen or, for an unbound account,
 * stores openid. The TextWatcher on the phone field does nothing until openid is set. The isVip
 * field carries the membership decision from the vip-level check to the choice of next screen.
 */
package com.example.aiinformation.wxapi;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.UpDataUserInfor;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.SelectGradeAndSubjectActivity;
import com.example.aiinformation.ui.WxAuthCodeActivity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信授权（SendAuth，登录页 wechatLogin 和个人资料页 to_weixin 发出）的回调。
 * 授权码交给 VipAPI.WX_login：
 * 已登录（有 token，即个人资料页绑定微信）→ 提示消息、通知个人资料页刷新、关闭；
 * type 0（该微信还没有账号）→ 本页输入手机号，输满合法号码后进入 WxAuthCodeActivity（"phone"、"openid"）绑定；
 * 其他 → 同验证码登录：保存 token、user_id、isPay，年费会员进 MainActivity，否则选年级学科。
 * 用户取消或授权失败时直接关闭。
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, TextWatcher {

    /**
     * 由 WXEntryActivity_ViewBinding 赋值
     */
    EditText phone;
    /**
     * Null until the server replies with type 0; onTextChanged checks it, so a number typed before
     * that reply starts nothing.
     */
    String openid;
    boolean isVip;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        phone.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this newest callback rather than the launch intent.
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response goes on to wxLogin; a cancel, a denial or any other
        // response type closes the screen without a request.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            wxLogin(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    public void wxLogin(String code) {
        // Read once, before the request: any stored token makes the reply a binding for the
        // signed-in user rather than a login, and a missing token reads as the empty default.
        final boolean isLogin = !ShareUtils.getString(this, "token", "").isEmpty();
        RetrofitFactory.getInstance().create(VipAPI.class)
                .WX_login(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean bean) {
                        super.onNext(bean);
                        if (isLogin) {
                            Toast.makeText(WXEntryActivity.this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new UpDataUserInfor());
                            finish();
                        } else if (bean.getData().getType() == 0) {
                            // 等待输入手机号
                            openid = bean.getData().getOpenid();
                        } else {
                            String vip = bean.getData().getVip_level();
                            // Only two level strings are recognized: 免费用户 clears isPay and 年费会员
                            // sets it to ok. Any other level leaves isPay untouched and isVip at
                            // its current value, which is false unless set earlier on this screen.
                            if (vip.equals("免费用户")) {
                                isVip = false;
                                ShareUtils.putString(WXEntryActivity.this, "isPay", "");
                            } else if (vip.equals("年费会员")) {
                                ShareUtils.putString(WXEntryActivity.this, "isPay", "ok");
                                isVip = true;
                            }
                            Toast.makeText(WXEntryActivity.this, bean.getMsg() + "", Toast.LENGTH_LONG).show();
                            ShareUtils.putString(WXEntryActivity.this, "token", bean.getData().getUser_token());
                            // The user id arrives as a string and is stored as an int, e.g. "42"
                            // becomes 42.
                            ShareUtils.putInt(WXEntryActivity.this, "user_id", Integer.parseInt(bean.getData().getUser_id()));
                            // When isVip is true (set by 年费会员) MainActivity opens; when it is
                            // false, grade and subject selection opens. finish then drops this
                            // screen.
                            if (isVip) {
                                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(WXEntryActivity.this, SelectGradeAndSubjectActivity.class));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error message and closes the screen, so the
                        // phone field is never offered.
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        Toast.makeText(WXEntryActivity.this, e.getMessage() + "", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 同 RegisterActivity：输满一个合法号码即继续，不合法时不提示
        String phone = s.toString();
        // Runs on every edit, so the first change that makes the whole text a valid number by
        // RegisterActivity.isPhone moves on. It passes the typed phone and the stored openid to
        // WxAuthCodeActivity and closes this screen.
        if (openid != null && RegisterActivity.isPhone(phone)) {
            Log.e("allatrr", "wx bind phone: " + phone);
            Intent intent = new Intent(this, WxAuthCodeActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("openid", openid);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Runs WeChat sign-in through the real screens against the test server. An authorised response
 * reaches WXEntryActivity, and an openid not yet known leads to binding a phone number in
 * WxAuthCodeActivity with an SMS code. A wrong code keeps that screen open; the right one signs in
 * as that phone's account and opens grade selection. A second authorisation with the same code,
 * made after the token is cleared, skips binding and signs in directly.
 */
package com.example.aiinformation.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.SelectGradeAndSubjectActivity;
import com.example.aiinformation.ui.WxAuthCodeActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

public class WXEntryActivityTest extends ServerTest {

    @Test
    public void weChatSignInBindsAPhoneThenSignsInDirectly() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.wechatLogin);

        // 微信授权回来：SDK 打开 WXEntryActivity 并交给它 SendAuth.Resp
        WXEntryActivity entry = authorised("wx-openid-1");
        // The phone field is filled only after WX_login has answered and set openid, because the
        // bind intent carries that openid.
        waitUntil("the answer of WX_login", () -> entry.openid != null);
        ((EditText) entry.findViewById(R.id.phone)).setText("13800138000");
        // Setting the number is the only step before this, so the text change alone must lead to
        // the bind screen.
        Intent bind = nextStarted(entry);
        assertEquals(WxAuthCodeActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-openid-1", bind.getStringExtra("openid"));

        WxAuthCodeActivity wxCode = launch(WxAuthCodeActivity.class, bind);
        waitUntil("the SMS code", () -> server.lastSmsCode("13800138000") != null);
        // 输错验证码：留在本页重输
        ((EditText) wxCode.findViewById(R.id.mMNPasswordEditText)).setText("000000".equals(server.lastSmsCode("13800138000")) ? "111111" : "000000");
        waitForToast("验证码错误");
        assertFalse(wxCode.isFinishing());
        ((EditText) wxCode.findViewById(R.id.mMNPasswordEditText)).setText(server.lastSmsCode("13800138000"));
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), nextStarted(wxCode).getComponent().getClassName());
        // The saved token has to resolve to the account with this phone, which shows that the
        // WeChat sign-in was attached to the existing account.
        assertEquals("13800138000", server.state.byToken(ShareUtils.getString(App.getContext(), "token", "")).phone);

        // 下次用同一个微信：不再绑手机号，直接登录
        ShareUtils.putString(App.getContext(), "token", "");
        WXEntryActivity again = authorised("wx-openid-1");
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        waitForToast("登录成功");
        assertEquals("13800138000", server.state.byToken(ShareUtils.getString(App.getContext(), "token", "")).phone);
    }

    /**
     * Stands in for the SDK by launching WXEntryActivity and handing it a successful SendAuth.Resp
     * with the given code. The first test shows that this code comes back as the openid in the
     * bind intent.
     */
    private WXEntryActivity authorised(String code) {
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }
}

/*
 * Robolectric substitutes createWXAPI so that the app's IWXAPI is a dynamic proxy. sendReq records
 * requests in sent and returns true. handleIntent rebuilds a SendAuth.Resp from the intent's
 * extras and passes it to the handler's onResp. authorized builds such an intent, so a test can
 * launch WXEntryActivity as if WeChat had returned.
 */
package com.example.aiinformation;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试里的微信：这台机器上没有微信 App，WXAPIFactory 给的 IWXAPI 把发出的请求记在 {@link #sent}
 * （微信收到了），handleIntent 把微信回到 wxapi.WXEntryActivity 的 intent 里的授权结果交给 handler。
 * 用法：@Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
 */
@Implements(WXAPIFactory.class)
public class ShadowWXAPIFactory {

    /** 发给微信的请求，按先后 */
    public static final List<BaseReq> sent = new ArrayList<>();

    @Implementation
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        case "handleIntent":
                            SendAuth.Resp resp = new SendAuth.Resp();
                            // Every handled intent is read as an authorization response, whatever
                            // it carries; fromBundle reads back what toBundle in authorized wrote.
                            resp.fromBundle(((Intent) args[0]).getExtras());
                            ((IWXAPIEventHandler) args[1]).onResp(resp);
                            return true;
                        case "registerApp":
                        case "isWXAppInstalled":
                            return true;
                        default:
                            // Any other method does nothing and returns false, 0 or null according
                            // to its return type.
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType() == int.class ? 0 : null;
                    }
                });
    }

    /** 微信授权成功后回到应用的 intent（授权码 code），交给 WXEntryActivity。 */
    public static Intent authorized(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is BaseResp.ErrCode.ERR_OK, so WXEntryActivity passes the code on to wxLogin.
        resp.errCode = 0;
        resp.code = code;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        // The intent targets WXEntryActivity by class name in the given context's package.
        return new Intent().setClassName(context, "com.example.aiinformation.wxapi.WXEntryActivity").putExtras(bundle);
    }
}

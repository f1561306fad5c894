// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory), written from the app's callers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 创建旧版 IWXAPI：每个调用都转给新版 opensdk（com.tencent.mm.opensdk）创建的 IWXAPI。
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return api.registerApp(appId);
            }

            @Override
            public boolean sendReq(PayReq req) {
                return api.sendReq(req);
            }
        };
    }
}

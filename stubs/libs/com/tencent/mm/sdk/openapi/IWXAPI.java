// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI), written from the app's callers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 微信接口。由 WXAPIFactory 创建，转给新版 opensdk 的 IWXAPI。
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}

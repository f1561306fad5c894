// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelpay.PayReq), written from the app's callers.
package com.tencent.mm.sdk.modelpay;

/**
 * 微信支付请求。字段（appId、partnerId、prepayId、nonceStr、timeStamp、packageValue、sign、extData）
 * 与新版 opensdk 的 PayReq 相同，所以直接继承它。
 */
public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}

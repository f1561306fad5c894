/*
 * Read-only WeChat payment parameters (app id, partner id, prepay id, nonce, timestamp and
 * signature), filled reflectively.
 */
package com.example.aiinformation.bean;

/**
 * 微信支付参数 (VipAPI.pay_vip_wx, MyAPI.pay_course_wx)
 */
public class WeixinBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * The WeChat SDK's PayReq takes its timestamp as a String, so this long must be converted when
     * it is copied there.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

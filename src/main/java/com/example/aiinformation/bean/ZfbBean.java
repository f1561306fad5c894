package com.example.aiinformation.bean;

/**
 * 支付宝 orderInfo (VipAPI.pay_vip_zfb, MyAPI.pay_course_zfb)
 */
public class ZfbBean {
    private String data;

    public String getData() {
        return data;
    }
}

/*
 * Holds a purchase reply: a code, a message, and the order number in data.
 */
package com.example.aiinformation.bean;

/**
 * 免费领取 / 激活码购买 (VipAPI.free_buy, code_buy)
 */
public class PayBean {
    private int code;
    private String data; // 订单号
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}

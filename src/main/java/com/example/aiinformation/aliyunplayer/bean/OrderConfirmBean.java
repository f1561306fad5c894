/*
 * Carries the result of confirming a course order: a status code and, in data, the order number.
 */
package com.example.aiinformation.aliyunplayer.bean;

/**
 * 课程下单 (MyAPI.v_order_confirm)
 */
public class OrderConfirmBean {
    private int code;
    private String data; // 订单号

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

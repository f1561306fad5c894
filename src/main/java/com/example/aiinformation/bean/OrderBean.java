/*
 * Holds the result of placing a membership order: a response code plus the order number and price,
 * both as text.
 */
package com.example.aiinformation.bean;

/**
 * 会员下单 (VipAPI.order)
 */
public class OrderBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String ordersn;

        public String getPrice() {
            return price;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}

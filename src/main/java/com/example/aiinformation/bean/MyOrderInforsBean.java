/*
 * Wraps the payment details of one order: transaction id, payment method and payment time, all as
 * read-only text.
 */
package com.example.aiinformation.bean;

/**
 * 订单详情 (MyAPI.getOrderInFor)
 */
public class MyOrderInforsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_transaction_id;
        private String pay_method;
        /**
         * Text rather than a date type, so sorting or comparing times needs parsing.
         */
        private String pay_time;

        public String getPay_transaction_id() {
            return pay_transaction_id;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}

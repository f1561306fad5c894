/*
 * Read-only list of membership orders; each DataBean has an int order id, a photo, a name, a
 * subject name and an amount.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 会员订单 (MyAPI.getOrderlist)
 */
public class VipOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private String photo;
        private String name;
        private String subject_name;
        /**
         * amount is a String, so totals need parsing, and a missing value comes back as null
         * rather than 0.
         */
        private String amount;

        public int getOrder_id() {
            return order_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getAmount() {
            return amount;
        }
    }
}

/*
 * Read-only list of wrong questions, each with an int wrong_id, an HTML stem and a creation date.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 错题列表 (VipAPI.wronglist)
 */
public class WrongListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int wrong_id;
        private String title; // 题干 HTML
        /**
         * The date is kept as the raw string; nothing here parses or formats it.
         */
        private String create_date;

        public int getWrong_id() {
            return wrong_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}

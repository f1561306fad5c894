/*
 * Read-only list of recommended courses, each DataBean holding display fields (cover, category and
 * course names, description, price) and a course id, all filled reflectively since no setters
 * exist.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 家庭教育推荐 (MyAPI.getRecommendData)
 */
public class RecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String category_name;
        private String course_name;
        private String describe;
        /**
         * This is an int, so a response without the key leaves 0, which reads as a paid course.
         */
        private int vip_free; // 1 会员免费, 0 收费
        private String lesson_num;
        /**
         * price, lesson_num, pv and course_id all stay strings, so any arithmetic or numeric
         * comparison needs parsing first, and an absent key yields null rather than 0.
         */
        private String price;
        private String pv;
        private String course_id;

        public String getCover() {
            return cover;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getDescribe() {
            return describe;
        }

        public int getVip_free() {
            return vip_free;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public String getPrice() {
            return price;
        }

        public String getPv() {
            return pv;
        }

        public String getCourse_id() {
            return course_id;
        }
    }
}

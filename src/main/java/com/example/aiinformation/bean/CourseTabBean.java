/*
 * Course category list: a list of DataBean entries, each pairing a numeric category_id with its
 * display name.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 家庭教育课程分类
 */
public class CourseTabBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; category_id is an int and defaults to 0 when never set, while category_name
     * defaults to null.
     */
    public static class DataBean {

        private int category_id;
        private String category_name;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}

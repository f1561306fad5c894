/*
 * Interest category list: each DataBean carries a name, an icon, a numeric id and a local click
 * counter that decides selection.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 兴趣分类
 */
public class Interestbean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category; besides the server fields it keeps count, the only field given a starting
     * value, so a fresh entry starts out unselected.
     */
    public static class DataBean {

        private String category_name;
        private String icon;
        private int category_id;
        /**
         * 本地点击计数，偶数为选中；从 1 起（未选中），第一次点击就选中
         */
        private int count = 1;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCount() {
            return count;
        }

        /**
         * Parity decides selection: moving count from 1 to 2 marks the entry selected, and moving
         * it from 2 to 3 clears the selection again.
         */
        public void setCount(int count) {
            this.count = count;
        }
    }
}

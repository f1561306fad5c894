/*
 * List of training type names in which each DataBean also carries a select flag that the app sets
 * locally after loading.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 综合训练类型 (MyAPI.getTypeData)
 */
public class TypeDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * select has no getter, so this class lets the flag be written through setSelect but never
         * read back.
         */
        private boolean select; // 本地选中状态

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

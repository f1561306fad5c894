/*
 * Read-only list of textbook editions, each a numeric id with its display name, filled
 * reflectively.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 教材版本 (MyAPI.getTeachingMaterial)
 */
public class TeachingMaterialBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id; // 教材版本 id
        private String name; // 如 人教版

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

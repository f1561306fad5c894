/*
 * Grade list response: each DataBean grade carries an int id, a name and a list of SubjectBean
 * subjects, and each subject has its own int id and name.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 年级列表 (VipAPI.grade)：SelectGradeAndSubjectActivity 选年级、学科，
 * id 即下单用的年级码（110 … 700），学科 id 1 … 9
 */
public class GradeBean {
    /**
     * This file has no setters, so every field here is read only through its getter.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<SubjectBean> subject; // 该年级可购买的学科

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        /**
         * Subject entry; an unset id reads 0.
         */
        public static class SubjectBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

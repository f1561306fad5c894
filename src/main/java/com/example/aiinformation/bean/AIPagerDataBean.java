/*
 * Gson target for the list of subjects returned by the AI test subject endpoint; each entry
 * carries an id, a display name and an icon, all as strings.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * AI 测评学科分页数据
 */
public class AIPagerDataBean {

    /**
     * Null if the response omits data, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String subject_id;
        /**
         * 学科名
         */
        private String name;
        /**
         * Stored exactly as the server sends it; no format check happens here.
         */
        private String icon;

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}

/*
 * Response wrapper with a top-level time string and a data object holding one count as text; both
 * stay null when the server omits them.
 */
package com.example.aiinformation.bean;

/**
 * 知识点总数
 */
public class AllCountBean {

    private String time;
    private DataBean data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 知识点总数
         */
        private String connt;

        /**
         * Returns text, so numeric use needs parsing plus a null check.
         */
        public String getConnt() {
            return connt;
        }

        public void setConnt(String connt) {
            this.connt = connt;
        }
    }
}

/*
 * Reply to an answer submission, holding an int code and a DataBean with one report_id string;
 * data has a getter but no setter.
 */
package com.example.aiinformation.bean;

/**
 * 提交答案
 */
public class InitQuesJudgeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String report_id; // *_report 的参数

        public String getReport_id() {
            return report_id;
        }
    }
}

/*
 * Read-only holder for one question's detail: a status code plus a DataBean with the stem, up to
 * five options, the answer and the explanation. Nothing here has a setter or constructor, so every
 * field is filled reflectively, and the field names are what tie each value to its key in the
 * response.
 */
package com.example.aiinformation.bean;

/**
 * 题目详情 (VipAPI.questiondetail)
 */
public class QuestionDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The options are five separate fields rather than a list, so display code fetches each
     * through its own getter and has to skip the blank ones itself.
     */
    public static class DataBean {
        private String qtype;
        private String title; // HTML
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        private String option_e; // "" 表示没有该选项
        private String answer1;
        private String parse; // HTML

        public String getQtype() {
            return qtype;
        }

        public String getTitle() {
            return title;
        }

        public String getOption_a() {
            return option_a;
        }

        public String getOption_b() {
            return option_b;
        }

        public String getOption_c() {
            return option_c;
        }

        public String getOption_d() {
            return option_d;
        }

        public String getOption_e() {
            return option_e;
        }

        public String getAnswer1() {
            return answer1;
        }

        public String getParse() {
            return parse;
        }
    }
}

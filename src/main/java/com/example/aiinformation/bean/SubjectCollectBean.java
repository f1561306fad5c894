/*
 * Read-only list of collected questions; each DataBean carries an int id, question type, answer,
 * stem and five option fields, but no explanation field like the one in the question detail
 * response.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 收藏的题目 (VipAPI.subjectcollect)
 */
public class SubjectCollectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id here is numeric, while several other beans keep ids as strings, so handing it to
         * a string parameter needs conversion.
         */
        private int id;
        private String qtype;
        private String answer1;
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        private String option_e;
        private String title;

        public int getId() {
            return id;
        }

        public String getQtype() {
            return qtype;
        }

        public String getAnswer1() {
            return answer1;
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

        public String getTitle() {
            return title;
        }
    }
}

/*
 * Holds the question set for one match: a group id and a list of wrappers, each holding a question
 * with its type, up to five options, a title and the answer key. A response code sits beside the
 * data. The question shape matches PquestionBean's but has no parse field.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 题目 (VipAPI.pk_get_question)
 */
public class PkQuestionBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qGroupId;
        private List<QuestionAllBean> questionAll;

        public String getQGroupId() {
            return qGroupId;
        }

        public List<QuestionAllBean> getQuestionAll() {
            return questionAll;
        }

        public static class QuestionAllBean {
            private QuestionsBean questions;

            public QuestionsBean getQuestions() {
                return questions;
            }

            public static class QuestionsBean {
                private String id; // 与 QuesBean.id 同类型
                private String qtype;
                private String option_a;
                private String option_b;
                private String option_c;
                private String option_d;
                /**
                 * A view building option rows needs to treat both "" and null as no option, since
                 * an absent field reads as null.
                 */
                private String option_e; // "" 表示没有该选项
                private String title; // HTML
                /**
                 * Checking a choice is a string compare: a picked "C" is right only if
                 * "C".equals(getAnswer1()), and a true/false pick is compared the same way against
                 * its mark.
                 */
                private String answer1; // "A".."E" 或 "√"/"x"

                public String getId() {
                    return id;
                }

                public String getQtype() {
                    return qtype;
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

                public String getAnswer1() {
                    return answer1;
                }
            }
        }
    }
}

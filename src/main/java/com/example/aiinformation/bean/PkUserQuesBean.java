/*
 * Lists answer analyses after a match: per question, a right flag and the question itself with
 * type, options, title, answer key, parse and a list of knowledge ids. A response code sits beside
 * the list. Unlike the question in PkQuestionBean, this one has no id field.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 答题解析 (VipAPI.pk_user_ques)
 */
public class PkUserQuesBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent value reads as 0, which counts as wrong.
         */
        private int is_right; // 1 正确
        private QuestionsBean questions;

        public int getIs_right() {
            return is_right;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        public static class QuestionsBean {
            private String qtype;
            private String option_a;
            private String option_b;
            private String option_c;
            private String option_d;
            private String option_e;
            private String title;
            /**
             * Same answer key format as in PkQuestionBean, compared as a string.
             */
            private String answer1;
            private String parse; // HTML
            /**
             * A list of one-field holders rather than plain strings, so each id is read as
             * getKnowledge_basic_id() on an element; an absent list is null, not empty.
             */
            private List<QuestionKnowledgeBasicIdBean> question_knowledge_basic_id;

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

            public String getParse() {
                return parse;
            }

            public List<QuestionKnowledgeBasicIdBean> getQuestion_knowledge_basic_id() {
                return question_knowledge_basic_id;
            }

            public static class QuestionKnowledgeBasicIdBean {
                private String knowledge_basic_id;

                public String getKnowledge_basic_id() {
                    return knowledge_basic_id;
                }
            }
        }
    }
}

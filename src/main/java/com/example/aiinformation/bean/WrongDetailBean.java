/*
 * Read-only detail of one wrong question. A status code comes first; then DataBean holds the
 * accuracy and answer count, and its QuestionsBean holds the stem, options, answer and explanation
 * along with a list of linked knowledge points. The knowledge names sit two lists deep, so reading
 * them means walking question_knowledge_basic_id and then each entry's knowledge_basic list.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 错题详情 (VipAPI.wrongdetail)
 */
public class WrongDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rate_right is an int percentage, so 75 means 75%, whereas answer_total is a String and
         * must be parsed before any arithmetic.
         */
        private int rate_right; // 正确率 (百分比)
        private String answer_total;
        private QuestionsBean questions;

        public int getRate_right() {
            return rate_right;
        }

        public String getAnswer_total() {
            return answer_total;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        /**
         * The question sits one level down, under data.questions, and its fields share names with
         * QuestionDetailBean.DataBean without sharing a type, so display code cannot take both
         * beans through one method.
         */
        public static class QuestionsBean {
            private List<QuestionKnowledgeBasicIdBean> question_knowledge_basic_id;
            private String qtype;
            private String option_a;
            private String option_b;
            private String option_c;
            private String option_d;
            private String option_e;
            private String title;
            private String answer1;
            private String parse;

            public List<QuestionKnowledgeBasicIdBean> getQuestion_knowledge_basic_id() {
                return question_knowledge_basic_id;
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

            public String getParse() {
                return parse;
            }

            /**
             * Each entry pairs a knowledge_basic_id with a list of knowledge points; either list
             * getter returns null when the response omits that key.
             */
            public static class QuestionKnowledgeBasicIdBean {
                private List<KnowledgeBasicBean> knowledge_basic;
                private String knowledge_basic_id;

                public List<KnowledgeBasicBean> getKnowledge_basic() {
                    return knowledge_basic;
                }

                public String getKnowledge_basic_id() {
                    return knowledge_basic_id;
                }

                public static class KnowledgeBasicBean {
                    private String knowledgeName;

                    public String getKnowledgeName() {
                        return knowledgeName;
                    }
                }
            }
        }
    }
}

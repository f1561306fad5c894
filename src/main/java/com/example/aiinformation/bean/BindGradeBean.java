/*
 * Gson target for a test report: a status code plus data holding the report and analysis page
 * addresses, question counts, percentage, level, experience, briefing and a per-knowledge-point
 * list. Question counts are strings while percentage and proficiency are ints. Callers therefore
 * parse the counts but can use the other two directly.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 测评报告：1 智能测评报告 / 2 试卷练习报告 / 3 知识点练习报告
 */
public class BindGradeBean {

    /**
     * Not checked here; callers compare it against their own success value.
     */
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 解析页地址
         */
        private String jx_url;
        /**
         * 报告页地址
         */
        private String url;
        /**
         * Both counts are strings, so a ratio needs parsing first: "8" and "10" give 0.8. A count
         * of "0" has to be guarded before dividing.
         */
        private String right_question;
        private String count_question;
        private String headImg;
        /**
         * An int that defaults to 0 when missing, which cannot be told apart from a real 0 result.
         */
        private int percentage;
        private String level;
        /**
         * 经验
         */
        private String experience;
        /**
         * 蓝色精粹
         */
        private String briefing;
        /**
         * Null if the report lists no knowledge points; each entry pairs a name with an int
         * proficiency.
         */
        private List<KnowledgeAllBean> knowledge_all;

        public String getJx_url() {
            return jx_url;
        }

        public void setJx_url(String jx_url) {
            this.jx_url = jx_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRight_question() {
            return right_question;
        }

        public void setRight_question(String right_question) {
            this.right_question = right_question;
        }

        public String getCount_question() {
            return count_question;
        }

        public void setCount_question(String count_question) {
            this.count_question = count_question;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getBriefing() {
            return briefing;
        }

        public void setBriefing(String briefing) {
            this.briefing = briefing;
        }

        public List<KnowledgeAllBean> getKnowledge_all() {
            return knowledge_all;
        }

        public void setKnowledge_all(List<KnowledgeAllBean> knowledge_all) {
            this.knowledge_all = knowledge_all;
        }

        /**
         * Exposes getters only; Gson fills its fields by reflection, so the missing setters do not
         * block deserialization.
         */
        public static class KnowledgeAllBean {

            private String knowledgeName;
            /**
             * 掌握度 0..100
             */
            private int proficiency;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            /**
             * Stays within the noted 0..100 range, so it maps straight onto a 100-step scale; for
             * example, 75 means three quarters.
             */
            public int getProficiency() {
                return proficiency;
            }
        }
    }
}

/*
 * Reports both players' progress in a match: per player, how many questions are answered and how
 * many are right, with avatar and nickname.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 双方答题进度, 由 MyPkQuestionService 提供
 */
public class PKQuestionGetDataBean {
    private List<DataBean> data; // [0] [1] 为两名玩家

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts are ints, so an absent one reads as 0 rather than null.
         */
        private int already_question;
        private int right_question;
        private String profile_picture;
        private String nickname;

        public int getAlready_question() {
            return already_question;
        }

        public int getRight_question() {
            return right_question;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

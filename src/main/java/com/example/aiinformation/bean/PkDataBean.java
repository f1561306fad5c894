/*
 * Lists past matches; each entry has a date, right-answer and question counts, time used, a
 * success flag, a group-leader flag, and the two sides' names in separate holders.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 记录
 */
public class PkDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_date;
        /**
         * These three are text, so comparing or adding them needs parsing; for example "7" right
         * of "10" asked gives 7/10 only after converting both.
         */
        private String right_question;
        private String question_num;
        private String time; // 秒
        /**
         * An absent value reads as 0, the failure case.
         */
        private int is_success; // 1 成功, 0 失败
        private int is_group_leader;
        /**
         * The challenged and initiator holders have the same shape but are separate classes, so
         * one cannot be passed where the other type is expected.
         */
        private ChallengedBean challenged;
        private InitiatorBean initiator;

        public String getCreate_date() {
            return create_date;
        }

        public String getRight_question() {
            return right_question;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public String getTime() {
            return time;
        }

        public int getIs_success() {
            return is_success;
        }

        public int getIs_group_leader() {
            return is_group_leader;
        }

        public ChallengedBean getChallenged() {
            return challenged;
        }

        public InitiatorBean getInitiator() {
            return initiator;
        }

        public static class ChallengedBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }

        public static class InitiatorBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}

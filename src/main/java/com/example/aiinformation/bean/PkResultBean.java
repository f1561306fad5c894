/*
 * Each side's result uses the same PlayerBean shape: nickname, avatar, right answers, time and a
 * quit flag. The outcome fields sit beside them: whether both finished, who won, question count,
 * the new dan and its change.
 */
package com.example.aiinformation.bean;

/**
 * 一场 PK 的结果 (MyAPI.pkResult)：双方成绩、胜负、我的段位分变化
 */
public class PkResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent value reads as 0, so a missing flag looks like the rival has not finished.
         */
        private int is_end; // 1 双方都已交卷, 0 对方还没交卷
        private int is_success; // 1 胜, 0 负
        private int question_num;
        private PlayerBean self;
        private PlayerBean rival;
        private String dan; // 结算后的段位分
        /**
         * An int change kept beside the text dan; nothing here checks that the two agree.
         */
        private int dan_change;

        public int getIs_end() {
            return is_end;
        }

        public int getIs_success() {
            return is_success;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public PlayerBean getSelf() {
            return self;
        }

        public PlayerBean getRival() {
            return rival;
        }

        public String getDan() {
            return dan;
        }

        public int getDan_change() {
            return dan_change;
        }

        public static class PlayerBean {
            private String nickname;
            private String profile_picture;
            private int right_question;
            private int time; // 秒
            /**
             * An absent value reads as 0, the not-quit case.
             */
            private int is_quit; // 1 中途退出

            public String getNickname() {
                return nickname;
            }

            public String getProfile_picture() {
                return profile_picture;
            }

            public int getRight_question() {
                return right_question;
            }

            public int getTime() {
                return time;
            }

            public int getIs_quit() {
                return is_quit;
            }
        }
    }
}

/*
 * Holds the personal-center profile: name, avatar, counts of notes, wrong answers and collections,
 * three web addresses, and a nested level block with points and a briefing. Every field is
 * read-only through getters.
 */
package com.example.aiinformation.bean;

/**
 * 个人中心 (MyAPI.myUserData)
 */
public class MyUserDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent value reads as 0, which falls outside the has-a-cat case.
         */
        private int pet; // 1 已有猫
        private String user_name;
        private UserDataBean user_data;
        /**
         * These counts are text; a view can show them directly, but a null must be handled.
         */
        private String notenum;
        private String wrongnum;
        private String collectnum;
        private String profile_picture;
        /**
         * Three addresses kept as plain strings; they are not parsed or checked here.
         */
        private String agreement_url;
        private String cat_url;
        private String recommend_url;

        public int getPet() {
            return pet;
        }

        public String getUser_name() {
            return user_name;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public String getNotenum() {
            return notenum;
        }

        public String getWrongnum() {
            return wrongnum;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getAgreement_url() {
            return agreement_url;
        }

        public String getCat_url() {
            return cat_url;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public static class UserDataBean {
            private String level;
            /**
             * Nothing here clamps the value to that range; it passes through exactly as set.
             */
            private int integral; // 0..100
            private String briefing; // 精粹

            public String getLevel() {
                return level;
            }

            public int getIntegral() {
                return integral;
            }

            public String getBriefing() {
                return briefing;
            }
        }
    }
}

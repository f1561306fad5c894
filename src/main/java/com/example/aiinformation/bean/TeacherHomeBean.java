/*
 * Read-only teacher profile holding a picture, name, introduction and a follow flag, all filled
 * reflectively since no setters exist.
 */
package com.example.aiinformation.bean;

/**
 * 老师主页 (MyAPI.getTeacherHomeData)
 */
public class TeacherHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String profile_picture;
        private String user_name;
        private String introduce;
        /**
         * Only 1 is described as followed; a response that omits the key leaves 0.
         */
        private int care; // 1 已关注

        public String getProfile_picture() {
            return profile_picture;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getCare() {
            return care;
        }
    }
}

/*
 * Builds an outgoing match request: the caller fills controller, action and a list of player
 * entries through setters, then the object is serialized as a whole. There are no getters, so
 * these classes only carry data outward.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 匹配请求, Gson 序列化后经 WebSocket 发送
 */
public class MyPKServiceBean {
    private String controller;
    private String action;
    private List<ParamsBean> params;

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Stores the caller's list itself, not a copy, so entries added to that list before
     * serialization still go out.
     */
    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String grade_id;
        private String score;
        private String user_id;
        private String profile_picture;
        private String nickname;

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setProfile_picture(String profile_picture) {
            this.profile_picture = profile_picture;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

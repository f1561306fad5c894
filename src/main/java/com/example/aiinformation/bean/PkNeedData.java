/*
 * Carries the match data for one player: grade id, score, avatar and nickname, with a getter and
 * setter for each. Its fields are the same as MyPKServiceBean.ParamsBean apart from user_id, so
 * filling a ParamsBean from it needs the user id from another source.
 */
package com.example.aiinformation.bean;

/**
 * 交给 MyPkService 的匹配数据
 */
public class PkNeedData {
    private String grade_id;
    private String score;
    private String profile_picture;
    private String nickname;

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

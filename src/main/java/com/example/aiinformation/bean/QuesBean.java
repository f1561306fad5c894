package com.example.aiinformation.bean;

/**
 * PK 作答记录, 列表经 Gson 序列化后提交 (VipAPI.pkque_judge)
 */
public class QuesBean {
    private String id;
    private String user_question; // 所选答案
    private String time; // 用时 (秒)

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_question(String user_question) {
        this.user_question = user_question;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

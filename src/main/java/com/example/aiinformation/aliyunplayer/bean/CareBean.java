/*
 * Holds only the message text returned for a follow or unfollow request.
 */
package com.example.aiinformation.aliyunplayer.bean;

/**
 * 关注 / 取消关注老师 (MyAPI.getGZ)
 */
public class CareBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

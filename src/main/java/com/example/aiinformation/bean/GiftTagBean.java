/*
 * Result of claiming a new cat: a token string and a message, each null until its setter is
 * called.
 */
package com.example.aiinformation.bean;

/**
 * 领取新猫
 */
public class GiftTagBean {

    private String accessUserToken;
    private String msg;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public void setAccessUserToken(String accessUserToken) {
        this.accessUserToken = accessUserToken;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

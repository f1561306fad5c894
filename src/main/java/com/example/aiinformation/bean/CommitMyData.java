/*
 * Result of saving profile changes: a token string and a message, both null until their setters
 * are called.
 */
package com.example.aiinformation.bean;

/**
 * 修改个人资料
 */
public class CommitMyData {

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

/*
 * Read-only result of an area change: an access token and a message.
 */
package com.example.aiinformation.bean;

/**
 * 修改地区 (MyAPI.toUpDataArea)
 */
public class UpDataAreaOkBean {
    private String accessUserToken;
    private String msg;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public String getMsg() {
        return msg;
    }
}

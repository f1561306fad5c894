/*
 * Read-only result of a password change: an access token and a message, in the same shape as the
 * area-change result.
 */
package com.example.aiinformation.bean;

/**
 * 修改密码 (MyAPI.pwdedit)
 */
public class UpDataPasswords {
    private String accessUserToken;
    private String msg;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds only the int code returned by logging out.
 */
package com.example.aiinformation.bean;

/**
 * 退出登录
 */
public class LogOurBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

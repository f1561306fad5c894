/*
 * Holds only the int code returned after submitting basic profile data.
 */
package com.example.aiinformation.bean;

/**
 * 注册后提交基本信息
 */
public class CommitUserSimpleInforBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

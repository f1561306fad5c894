/*
 * Reply to submitting interest categories: an int code, which reads 0 when unset, plus an access
 * token string that stays null until set.
 */
package com.example.aiinformation.bean;

/**
 * 提交兴趣分类
 */
public class InterestToFamilyBean {

    private int code;
    private String accessUserToken;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public void setAccessUserToken(String accessUserToken) {
        this.accessUserToken = accessUserToken;
    }
}

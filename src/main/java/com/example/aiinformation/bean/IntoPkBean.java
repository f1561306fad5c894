/*
 * Reply on entering PK, holding only an access token string that stays null until set.
 */
package com.example.aiinformation.bean;

/**
 * 进入 PK
 */
public class IntoPkBean {

    private String accessUserToken;

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public void setAccessUserToken(String accessUserToken) {
        this.accessUserToken = accessUserToken;
    }
}

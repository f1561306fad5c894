/*
 * Generic reply holding just an int code, which reads 0 if unset.
 */
package com.example.aiinformation.bean;

/**
 * 通用返回
 */
public class ErrorResponse {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

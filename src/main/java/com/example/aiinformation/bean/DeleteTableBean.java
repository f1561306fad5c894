/*
 * Holds only the int code returned after a course is deleted.
 */
package com.example.aiinformation.bean;

/**
 * 删除课程
 */
public class DeleteTableBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

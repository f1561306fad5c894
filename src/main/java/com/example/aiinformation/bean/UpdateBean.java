/*
 * Read-only status code and message returned after submitting a collection or a note.
 */
package com.example.aiinformation.bean;

/**
 * 收藏 / 笔记提交结果 (VipAPI.question_collect, question_notes)
 */
public class UpdateBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds one note's content and creation time, plus a numeric response code kept beside the data.
 */
package com.example.aiinformation.bean;

/**
 * 笔记详情 (VipAPI.notesdetail)
 */
public class NotesDetailBean {
    /**
     * An int, so an absent code reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String create_date;

        public String getContent() {
            return content;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}

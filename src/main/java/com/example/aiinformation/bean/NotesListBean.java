/*
 * Lists the user's notes; each entry has an id, content, creation time and the question it belongs
 * to, reduced to just a title.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 笔记列表 (VipAPI.noteslist)
 */
public class NotesListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id; // notesdetail 的 nid
        private String content;
        private String create_date;
        /**
         * Only the title is kept from the question, so any other question detail has to come from
         * elsewhere; when absent this holder is null.
         */
        private QuestionsBean questions;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        public static class QuestionsBean {
            private String title; // HTML

            public String getTitle() {
                return title;
            }
        }
    }
}

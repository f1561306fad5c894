/*
 * Course list response: an int code and a DataBean wrapping the returnVideo list, where each entry
 * gives a course's id, name, cover and description.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 我的学能教育课程列表
 */
public class CourseListBean {

    /**
     * The code is an int, so it reads 0 when never set.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose single list stays null, not empty, until it is set.
     */
    public static class DataBean {

        private List<ReturnVideoBean> returnVideo;

        public List<ReturnVideoBean> getReturnVideo() {
            return returnVideo;
        }

        public void setReturnVideo(List<ReturnVideoBean> returnVideo) {
            this.returnVideo = returnVideo;
        }

        /**
         * One course entry; course_id is the only field with a setter, while course_name, cover
         * and describe have getters alone.
         */
        public static class ReturnVideoBean {

            private String course_id;
            private String course_name;
            private String cover;
            private String describe;

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCover() {
                return cover;
            }

            public String getDescribe() {
                return describe;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }
        }
    }
}

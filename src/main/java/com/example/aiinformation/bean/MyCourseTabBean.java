/*
 * Holds one page of a course listing: data wraps a list of course cards plus the page count, and
 * each card carries course, cover, teacher and view-count text. The classes only expose getters
 * and nothing here writes a field, so each value is whatever was placed in the private fields from
 * outside. An absent object or string reads as null and an absent number as 0.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 课程分类列表 (MyAPI.getCourseList)
 */
public class MyCourseTabBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ReturnVideoBean> returnVideo;
        /**
         * An absent count reads as 0, the same as a listing with no pages.
         */
        private int pageCount;

        public List<ReturnVideoBean> getReturnVideo() {
            return returnVideo;
        }

        public int getPageCount() {
            return pageCount;
        }

        public static class ReturnVideoBean {
            private String course_name;
            private String cover;
            private String pv_num;
            private String teacher_cover;
            private String create_date; // yyyy-MM-dd HH:mm:ss
            private String teacher_name;
            private String describe;
            private String course_id;

            public String getCourse_name() {
                return course_name;
            }

            public String getCover() {
                return cover;
            }

            public String getPv_num() {
                return pv_num;
            }

            public String getTeacher_cover() {
                return teacher_cover;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCourse_id() {
                return course_id;
            }
        }
    }
}

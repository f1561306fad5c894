/*
 * Family education reading lists: each DataBean list has a name, course count, play count,
 * foreword, id and a list of course entries. Each course entry pairs an image_url with a nested
 * CourseBean that holds just the course name. Reaching a name therefore takes two steps,
 * entry.getCourse().getCourse_name(), and either level may be null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 家庭教育书单
 */
public class LessonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The counts arrive as Strings, course_count and pv alike, so a value like "12" must be parsed
     * before any arithmetic.
     */
    public static class DataBean {

        private String list_name;
        private String course_count;
        private String pv;
        private String foreword;
        private List<CourseListCourseBean> course_list_course;
        /**
         * All six fields are null until set; course_list_course in particular may be null rather
         * than empty.
         */
        private String list_id;

        public String getList_name() {
            return list_name;
        }

        public void setList_name(String list_name) {
            this.list_name = list_name;
        }

        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getForeword() {
            return foreword;
        }

        public void setForeword(String foreword) {
            this.foreword = foreword;
        }

        public List<CourseListCourseBean> getCourse_list_course() {
            return course_list_course;
        }

        public void setCourse_list_course(List<CourseListCourseBean> course_list_course) {
            this.course_list_course = course_list_course;
        }

        public String getList_id() {
            return list_id;
        }

        public void setList_id(String list_id) {
            this.list_id = list_id;
        }

        /**
         * Course entry in which the image sits beside the nested course rather than inside it.
         */
        public static class CourseListCourseBean {

            private String image_url;
            private CourseBean course;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            /**
             * Returns the nested course object, which is null if never set, so check it before
             * calling getCourse_name.
             */
            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            /**
             * Innermost level, holding only the course name.
             */
            public static class CourseBean {

                private String course_name;

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }
            }
        }
    }
}

/*
 * Carries the current user's enrolled courses: data holds a total page count and a list of
 * entries, each naming a course, its latest lesson, a cover and a duration. All fields are
 * read-only through getters, with null or 0 standing for values that were never set.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 我的课程 (MyAPI.getMyCourse)
 */
public class MyCoursesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int allPage;
        private List<TableListBean> tableList;

        public int getAllPage() {
            return allPage;
        }

        public List<TableListBean> getTableList() {
            return tableList;
        }

        public static class TableListBean {
            private String cover;
            private String course_name;
            private String lesson_name;
            /**
             * Kept as text, so any arithmetic on the duration needs parsing first, and a null
             * value must be handled.
             */
            private String duration_now;
            private String course_id;

            public String getCover() {
                return cover;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getDuration_now() {
                return duration_now;
            }

            public String getCourse_id() {
                return course_id;
            }
        }
    }
}

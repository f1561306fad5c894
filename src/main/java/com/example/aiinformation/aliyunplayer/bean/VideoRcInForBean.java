/*
 * Holds the course catalog as a list of chapters, each with its own list of lessons that carry
 * only a name.
 */
package com.example.aiinformation.aliyunplayer.bean;

import java.util.List;

/**
 * 课程目录 (MyAPI.getVideoRcInFor)
 */
public class VideoRcInForBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一章，含本章的课时
     */
    public static class DataBean {
        private String chapter_name;
        /**
         * VideoRcInForAdapter iterates this list to build one text row per lesson.
         */
        private List<LessonBean> lesson;

        public String getChapter_name() {
            return chapter_name;
        }

        public List<LessonBean> getLesson() {
            return lesson;
        }

        public static class LessonBean {
            private String lesson_name;

            public String getLesson_name() {
                return lesson_name;
            }
        }
    }
}

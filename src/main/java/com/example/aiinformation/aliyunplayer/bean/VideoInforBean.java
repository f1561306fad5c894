/*
 * Holds the course detail response in four nested parts: the course, the viewer's watch history,
 * the teacher and the user. Every class exposes getters only, so nothing here changes a value once
 * it is filled. Flags such as user_buy, care and user_vip are ints rather than booleans, so
 * readers compare them with a number.
 */
package com.example.aiinformation.aliyunplayer.bean;

/**
 * 课程视频详情 (MyAPI.getVideoInforData)
 */
public class VideoInforBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns the field as stored, without defaults.
     */
    public static class DataBean {
        private VideoBean video;
        private HistoryBean history;
        private TeacherBean teacher;
        private UserBean user;

        public VideoBean getVideo() {
            return video;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public UserBean getUser() {
            return user;
        }

        public static class VideoBean {
            private String cover;
            private int look; // 浏览量
            private int user_buy; // 是否购买
            private int type;
            /**
             * Price is a String, so it can be shown directly, for example after a "￥" prefix,
             * without number formatting.
             */
            private String price;
            private int category; // 课程分类
            private String course_name;
            /**
             * Ids come in mixed types: course_id and video_id are Strings, while teacher_id,
             * lesson_id and chapter_id are ints.
             */
            private String course_id;
            private int chapter_id; // 第几节课
            private String duration_all; // 总时长

            public String getCover() {
                return cover;
            }

            public int getLook() {
                return look;
            }

            public int getUser_buy() {
                return user_buy;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public int getCategory() {
                return category;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_id() {
                return course_id;
            }

            public int getChapter_id() {
                return chapter_id;
            }

            public String getDuration_all() {
                return duration_all;
            }
        }

        public static class HistoryBean {
            private String lesson_name; // 课时名
            private int lesson_id;
            private String video_id;
            /**
             * Stored as a String; VideoPlayerActivity.play reads a resume position as decimal
             * seconds, so "90" resumes at 90000 ms.
             */
            private String duration_now;

            public String getLesson_name() {
                return lesson_name;
            }

            public int getLesson_id() {
                return lesson_id;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getDuration_now() {
                return duration_now;
            }
        }

        public static class TeacherBean {
            private int teacher_id;
            private int collect; // 是否收藏
            private int care; // 1 已关注, 0 未关注
            private String teacher_cover; // 头像
            private String teacher_name;
            /**
             * Unlike the int flags around it, this is a String, so the follower count can be
             * displayed as received.
             */
            private String num; // 关注人数

            public int getTeacher_id() {
                return teacher_id;
            }

            public int getCollect() {
                return collect;
            }

            public int getCare() {
                return care;
            }

            public String getTeacher_cover() {
                return teacher_cover;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getNum() {
                return num;
            }
        }

        public static class UserBean {
            private int user_vip; // 1 VIP

            public int getUser_vip() {
                return user_vip;
            }
        }
    }
}

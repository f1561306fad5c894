/*
 * Data holder for a course page reply with two lists, teacher courses and liked courses. Each item
 * carries an image, name, description, view count, VIP flag and price, all as strings.
 */
package com.example.aiinformation.new_bean;

import java.util.List;

/**
 * 学能课程: 名师与推荐
 */
public class XueNeangBean {
    /**
     * No field has a setter, so values are filled only by reflection. A key missing from the data
     * leaves its getter returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TeacherBean> teacher;
        private List<LikeBean> like;

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        /**
         * TeacherBean and LikeBean have identical fields but are separate types. Code handling
         * both lists needs one path per type.
         */
        public static class TeacherBean {
            private String image_url;
            private String course_name;
            private String describe;
            /**
             * Kept as a string, like price, so callers must parse it before doing arithmetic.
             */
            private String pv;
            private String vip_free; // "1" 显示 VIP免费
            private String price;

            public String getImage_url() {
                return image_url;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPv() {
                return pv;
            }

            public String getVip_free() {
                return vip_free;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class LikeBean {
            private String image_url;
            private String course_name;
            private String describe;
            private String pv;
            private String vip_free;
            private String price;

            public String getImage_url() {
                return image_url;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPv() {
                return pv;
            }

            public String getVip_free() {
                return vip_free;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

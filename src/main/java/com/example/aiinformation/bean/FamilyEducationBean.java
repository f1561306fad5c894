/*
 * Home page data for family education: one DataBean holds five lists, banner, category, free, week
 * and ad1, each of its own nested type. Banner, free, week and ad1 entries all carry the same
 * image_url, action_type and action_target trio, and the same three listed kinds of action_type
 * apply to each of them. Category entries have only a name and an image. Every list stays null
 * rather than empty until it is set.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 家庭教育首页
 */
public class FamilyEducationBean {

    /**
     * Null until set, so it must be checked before any list is read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for the home page sections; the getters return the stored lists themselves, so
     * changes a caller makes to a returned list show up in this object.
     */
    public static class DataBean {

        private List<BannerBean> banner;
        private List<CategoryBean> category;
        /**
         * 免费专区
         */
        private List<FreeBean> free;
        /**
         * 最新课程
         */
        private List<WeekBean> week;
        /**
         * Advertisement entries with the same shape as a banner: an image plus the action pair.
         */
        private List<Ad1Bean> ad1;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<FreeBean> getFree() {
            return free;
        }

        public void setFree(List<FreeBean> free) {
            this.free = free;
        }

        public List<WeekBean> getWeek() {
            return week;
        }

        public void setWeek(List<WeekBean> week) {
            this.week = week;
        }

        public List<Ad1Bean> getAd1() {
            return ad1;
        }

        public void setAd1(List<Ad1Bean> ad1) {
            this.ad1 = ad1;
        }

        /**
         * Banner entry: an image URL plus the action pair that says what the entry opens.
         */
        public static class BannerBean {

            private String image_url;
            /**
             * 1 课程播放 / 2 讲师主页 / 3 H5
             */
            private int action_type;
            /**
             * action_type is an int, so if it is never set it reads 0, which is none of the three
             * listed kinds; action_target stays a String for every type and must be read according
             * to that type.
             */
            private String action_target;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getAction_type() {
                return action_type;
            }

            public void setAction_type(int action_type) {
                this.action_type = action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public void setAction_target(String action_target) {
                this.action_target = action_target;
            }
        }

        /**
         * Category entry with a name and an image; only category_name has a setter, while
         * image_url has a getter alone.
         */
        public static class CategoryBean {

            private String category_name;
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }

        /**
         * Free-zone entry: course name, image, play count and the same action pair as a banner.
         */
        public static class FreeBean {

            private String course_name;
            private String image_url;
            /**
             * 播放量
             */
            private String pv;
            /**
             * 1 课程播放 / 2 讲师主页 / 3 H5
             */
            private int action_type;
            /**
             * pv is a String, not a number, so it must be parsed before any arithmetic or sorting
             * by count; compared as text, "120" sorts before "9".
             */
            private String action_target;

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public int getAction_type() {
                return action_type;
            }

            public void setAction_type(int action_type) {
                this.action_type = action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public void setAction_target(String action_target) {
                this.action_target = action_target;
            }
        }

        /**
         * Latest-course entry: the free-zone shape without the play count.
         */
        public static class WeekBean {

            private String course_name;
            private String image_url;
            /**
             * 1 课程播放 / 2 讲师主页 / 3 H5
             */
            private int action_type;
            /**
             * Same rule as in the banner: action_type defaults to 0 when unset, and action_target
             * is interpreted by that type.
             */
            private String action_target;

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getAction_type() {
                return action_type;
            }

            public void setAction_type(int action_type) {
                this.action_type = action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public void setAction_target(String action_target) {
                this.action_target = action_target;
            }
        }

        /**
         * Ad entry with exactly the banner's fields: image_url, action_type and action_target.
         */
        public static class Ad1Bean {

            private String image_url;
            /**
             * 1 课程播放 / 2 讲师主页 / 3 H5
             */
            private int action_type;
            /**
             * An unset action_type reads 0 here too, which matches none of the listed kinds.
             */
            private String action_target;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getAction_type() {
                return action_type;
            }

            public void setAction_type(int action_type) {
                this.action_type = action_type;
            }

            public String getAction_target() {
                return action_target;
            }

            public void setAction_target(String action_target) {
                this.action_target = action_target;
            }
        }
    }
}

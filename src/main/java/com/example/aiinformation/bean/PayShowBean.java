/*
 * Holds what a course payment confirmation shows: the buyer's phone, avatar, name and VIP level,
 * and the course cover, name, price and teacher. A response code sits beside the data, and
 * everything is read-only.
 */
package com.example.aiinformation.bean;

/**
 * 课程支付确认信息 (MyAPI.pay_show)
 */
public class PayShowBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private VideoBean video;

        public UserBean getUser() {
            return user;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class UserBean {
            private String telephone;
            private String profile_picture;
            private String user_name;
            /**
             * Nested one level deeper, so reading the VIP flag is
             * getUser().getVip_level().getValue(), with a null check at each step.
             */
            private VipLevelBean vip_level;

            public String getTelephone() {
                return telephone;
            }

            public String getProfile_picture() {
                return profile_picture;
            }

            public String getUser_name() {
                return user_name;
            }

            public VipLevelBean getVip_level() {
                return vip_level;
            }

            public static class VipLevelBean {
                /**
                 * An absent value reads as 0, so a missing level shows as non-VIP.
                 */
                private int value; // 1 VIP, 0 非 VIP

                public int getValue() {
                    return value;
                }
            }
        }

        public static class VideoBean {
            private String cover;
            private String course_name;
            /**
             * Price is text; showing it needs no conversion, but any sum or comparison needs
             * parsing.
             */
            private String price;
            private String teacher_name;

            public String getCover() {
                return cover;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getPrice() {
                return price;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }
}

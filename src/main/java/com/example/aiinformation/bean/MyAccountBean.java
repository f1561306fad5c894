/*
 * Account profile response: one DataBean with the user's name, gender, birthday, grade, location,
 * school, phone, bind_wx_name and face id. Gender, province, city and county each come as a small
 * object holding a text field, while the rest are plain Strings.
 */
package com.example.aiinformation.bean;

/**
 * 账号资料 (MyAPI.myAccountData)
 */
public class MyAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String privacy;
        private String user_name;
        /**
         * These values are wrapped in objects, so reading a label takes two steps, for example
         * getGender().getText(), and the outer object may be null.
         */
        private GenderBean gender;
        private String birthday;
        private String grade;
        private ProvinceBean province;
        /**
         * Province, city and county are separate classes with the same single text field, so one
         * cannot be passed in place of another.
         */
        private CityBean city;
        private CountyBean county;
        private String school;
        private String telephone;
        private String bind_wx_name;
        private String user_face_id;

        public String getPrivacy() {
            return privacy;
        }

        public String getUser_name() {
            return user_name;
        }

        public GenderBean getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getGrade() {
            return grade;
        }

        public ProvinceBean getProvince() {
            return province;
        }

        public CityBean getCity() {
            return city;
        }

        public CountyBean getCounty() {
            return county;
        }

        public String getSchool() {
            return school;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getBind_wx_name() {
            return bind_wx_name;
        }

        public String getUser_face_id() {
            return user_face_id;
        }

        /**
         * Holds only text; no id is kept beside it.
         */
        public static class GenderBean {
            private String text;

            public String getText() {
                return text;
            }
        }

        public static class ProvinceBean {
            private String text;

            public String getText() {
                return text;
            }
        }

        public static class CityBean {
            private String text;

            public String getText() {
                return text;
            }
        }

        public static class CountyBean {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}

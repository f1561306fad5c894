/*
 * Gson target for one leaderboard response: a list of rows, each with a rank number, a nested user
 * and the dan, odds and win_number values as strings. The nesting mirrors the JSON, so a row's
 * gender is read as row.getUser().getGender().getText(). Any level of that chain can be null if
 * the server leaves it out.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 排行榜
 */
public class BangBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 排名 0,1,2 显示前三图标
         */
        private int number;
        /**
         * Null when the row has no user object, in which case the gender chain below cannot be
         * followed.
         */
        private UserBean user;
        /**
         * 段位分
         */
        private String dan;
        /**
         * 胜率
         */
        private String odds;
        /**
         * 胜场
         */
        private String win_number;

        /**
         * Rank is zero-based per the field note, so a row with number 2 is the third and last one
         * that gets a top-three icon.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getDan() {
            return dan;
        }

        public void setDan(String dan) {
            this.dan = dan;
        }

        /**
         * Win rate arrives as text; any percentage formatting is left to the caller.
         */
        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getWin_number() {
            return win_number;
        }

        public void setWin_number(String win_number) {
            this.win_number = win_number;
        }

        public static class UserBean {

            private GenderBean gender;
            private String user_name;

            public GenderBean getGender() {
                return gender;
            }

            public void setGender(GenderBean gender) {
                this.gender = gender;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * Gender is an object rather than a plain string, to match its JSON shape.
             */
            public static class GenderBean {

                /**
                 * 男 / 女
                 */
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}

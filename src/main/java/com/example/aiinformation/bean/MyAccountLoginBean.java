/*
 * Password login reply: a message plus a DataBean with the vip level, user token and user id, all
 * Strings and readable only through getters.
 */
package com.example.aiinformation.bean;

/**
 * 账号密码登录 (MyAPI.accountLogin)
 */
public class MyAccountLoginBean {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * vip_level is free text, so any comparison must match the exact strings.
         */
        private String vip_level; // "免费用户" / "年费会员"
        private String user_token;
        private String user_id;

        public String getVip_level() {
            return vip_level;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}

/*
 * Read-only response shared by several login routes: a message plus a DataBean with an account
 * type, token, user id, membership label and openid. A route need not fill every field, and any
 * field it leaves out stays null.
 */
package com.example.aiinformation.bean;

/**
 * 验证码 / 人脸 / 微信登录
 */
public class RegisterBean {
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
         * Because type is an int, a response that omits it leaves 0, which is the same value that
         * marks a new account.
         */
        private int type; // 0 新账号
        private String user_token;
        private String user_id;
        private String vip_level; // "免费用户" / "年费会员"
        private String openid; // 微信登录（WX_login）返回；type 0 时用于 WxAuthCodeActivity 绑定手机号

        public int getType() {
            return type;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getOpenid() {
            return openid;
        }
    }
}

/*
 * Read-only version-check response whose DataBean describes a release: version code, display
 * number, notes, download link, forced-update flag and id.
 */
package com.example.aiinformation.bean;

/**
 * 版本更新 (MyAPI.updata)
 */
public class UpDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field here is a String, so ver_code must be parsed to a number before comparing
         * it; comparing the strings directly would put "9" after "10".
         */
        private String ver_code; // 数字字符串, 与 versionCode 比较
        private String content;
        private String download_url;
        private String forced_update;
        private String ver_no;
        private String ver_id;

        public String getVer_code() {
            return ver_code;
        }

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getForced_update() {
            return forced_update;
        }

        public String getVer_no() {
            return ver_no;
        }

        public String getVer_id() {
            return ver_id;
        }
    }
}

/*
 * Read-only upload result: a status code and a DataBean whose filepath holds the stored file's
 * path; getData() is null when the response has no data.
 */
package com.example.aiinformation.bean;

/**
 * 上传头像 (VipAPI.uploadimg)
 */
public class UploadimgBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}

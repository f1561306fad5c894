/*
 * Grade image response: an int code plus one DataBean that gives the grade's name and icon.
 */
package com.example.aiinformation.bean;

/**
 * 年级图片
 */
public class GetGradePicBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single object, not a list, so data holds at most one grade; icon is kept as a String and
     * is null until set.
     */
    public static class DataBean {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}

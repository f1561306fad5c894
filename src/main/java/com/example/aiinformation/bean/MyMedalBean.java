/*
 * Lists medals as a flat list, each with an id, a receive state, a name and two icon addresses.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 勋章 (MyAPI.getMedal)
 */
public class MyMedalBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id; // 领取勋章时交给 MyAPI.receiveMedal
        /**
         * As an int, a missing value reads as 0, which falls on the not-obtained state.
         */
        private int receive; // 0 未获得, 1 可领取, 2 已领取
        private String icon_nc;
        private String icon_color;
        private String name;

        public int getId() {
            return id;
        }

        public int getReceive() {
            return receive;
        }

        public String getIcon_nc() {
            return icon_nc;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public String getName() {
            return name;
        }
    }
}

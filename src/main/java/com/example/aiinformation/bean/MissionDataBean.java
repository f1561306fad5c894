/*
 * Task list response: each DataBean task carries an id, an icon, a name, a window type, two reward
 * strings, a status g and an action string.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 任务列表 (MyAPI.missionData)
 */
public class MissionDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only g has a setter, so it is the one field of a task that can change after the object is
     * filled.
     */
    public static class DataBean {
        private int id; // 领取奖励时交给 MyAPI.receiveTask
        private String icon;
        private String name;
        /**
         * window_type and g are ints, so when unset they read 0, which matches none of their
         * listed values.
         */
        private int window_type; // 1 宝箱, 2 显示精粹和经验
        private String briefing; // 精粹
        private String reward; // 经验
        private int g; // 1 可领取, 2 去完成, 3 已领取
        private String action;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getWindow_type() {
            return window_type;
        }

        public String getBriefing() {
            return briefing;
        }

        public String getReward() {
            return reward;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }

        public String getAction() {
            return action;
        }
    }
}

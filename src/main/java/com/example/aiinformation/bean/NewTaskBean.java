/*
 * Carries the task page's briefing: a top-level briefing text and a list of recent entries, each
 * pairing a score with a user holder that has only a user name.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 任务页精粹动态 (MyAPI.getNewTask)
 */
public class NewTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String briefing;
        private List<BriefingListBean> briefingList;

        public String getBriefing() {
            return briefing;
        }

        public List<BriefingListBean> getBriefingList() {
            return briefingList;
        }

        public static class BriefingListBean {
            /**
             * Nested one level, so showing a name means getUser().getUser_name(), with a null
             * check on the holder.
             */
            private UserBean user;
            private String score;

            public UserBean getUser() {
                return user;
            }

            public String getScore() {
                return score;
            }

            public static class UserBean {
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}

package com.example.aiinformation.bean;

import java.util.List;

/**
 * PK 首页
 */
public class PkMainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DdsInfoBean> dds_info;

        public List<DdsInfoBean> getDds_info() {
            return dds_info;
        }

        public static class DdsInfoBean {
            private UserBean user;
            private String dan;
            private String odds;
            private String win_number;

            public UserBean getUser() {
                return user;
            }

            public String getDan() {
                return dan;
            }

            public String getOdds() {
                return odds;
            }

            public String getWin_number() {
                return win_number;
            }

            public static class UserBean {
                private GenderBean gender;
                private String user_name;

                public GenderBean getGender() {
                    return gender;
                }

                public String getUser_name() {
                    return user_name;
                }

                public static class GenderBean {
                    private String text;

                    public String getText() {
                        return text;
                    }
                }
            }
        }
    }
}

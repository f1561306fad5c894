/*
 * Gathers what the match home page shows: a list of other players with their dan, win rate and
 * wins, and the user's own profile, dan, stars, win rate, wins, rank, a surge list, broadcast
 * lines and recent match records. Some nested types are shared: the surge list reuses
 * BangBean.DataBean, the records reuse PkDataBean.DataBean, and the user's gender reuses the
 * GenderBean nested in DdsInfoBean. All fields are read-only through getters.
 */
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
        // 以下为 NewPkFragment 用：自己的资料、段位分、星（0..4）、胜率、胜场、年级名次（0 未上榜）、
        // 飙升榜前几名、播报、最近战绩
        private MyUserBean user;
        /**
         * Dan and win rate are text, while star and rank are ints, so absent values of those two
         * read as 0.
         */
        private String dan;
        private int star;
        private String odds;
        private String win_number;
        /**
         * The default 0 coincides with the not-ranked case, so a missing rank shows as unranked.
         */
        private int rank;
        private List<BangBean.DataBean> surge_info;
        private List<PkInForBean> pk_info;
        /**
         * Entries use the PkDataBean entry type, so code that renders a PkDataBean record list can
         * render this list too.
         */
        private List<PkDataBean.DataBean> pk_record;

        public List<DdsInfoBean> getDds_info() {
            return dds_info;
        }

        public MyUserBean getUser() {
            return user;
        }

        public String getDan() {
            return dan;
        }

        public int getStar() {
            return star;
        }

        public String getOdds() {
            return odds;
        }

        public String getWin_number() {
            return win_number;
        }

        public int getRank() {
            return rank;
        }

        public List<BangBean.DataBean> getSurge_info() {
            return surge_info;
        }

        public List<PkInForBean> getPk_info() {
            return pk_info;
        }

        public List<PkDataBean.DataBean> getPk_record() {
            return pk_record;
        }

        public static class MyUserBean {
            private String user_name;
            private String profile_picture;
            /**
             * Typed as the GenderBean nested in DdsInfoBean.UserBean, so reading it is
             * getGender().getText(), with a null check on the holder.
             */
            private DdsInfoBean.UserBean.GenderBean gender;

            public String getUser_name() {
                return user_name;
            }

            public String getProfile_picture() {
                return profile_picture;
            }

            public DdsInfoBean.UserBean.GenderBean getGender() {
                return gender;
            }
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

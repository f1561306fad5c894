/*
 * Read-only list of training papers: DataBean holds paper_data, each entry an id and a paper name,
 * plus a total.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 综合训练试卷 (MyAPI.getSubjectTypeInfor)
 */
public class SubjectTypeInforBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaperDataBean> paper_data;
        /**
         * total is a separate field, not computed from paper_data, so the two can differ.
         */
        private int total;

        public List<PaperDataBean> getPaper_data() {
            return paper_data;
        }

        public int getTotal() {
            return total;
        }

        public static class PaperDataBean {
            private String id;
            private String paperName;

            public String getId() {
                return id;
            }

            public String getPaperName() {
                return paperName;
            }
        }
    }
}

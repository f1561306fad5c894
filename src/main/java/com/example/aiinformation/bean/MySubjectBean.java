/*
 * Models the grade and subject catalogue as three nested levels: a grade group, its child grades,
 * and each child's subjects. Each level has its own is_buy flag, and the access token sits at the
 * top next to the list, not inside any level. Apart from the local select flag, every field is
 * read-only.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 年级与学科 (MyAPI.getSubject)
 */
public class MySubjectBean {
    private List<DataBean> data;
    private String accessUserToken;

    public List<DataBean> getData() {
        return data;
    }

    public String getAccessUserToken() {
        return accessUserToken;
    }

    public static class DataBean {
        /**
         * Group-level flag; nothing here ties it to the is_buy values of the children or their
         * subjects, so each level has to be read on its own.
         */
        private int is_buy; // 1 已购买
        private int gradeId;
        private String gradeName;
        private List<ChildBean> child;

        public int getIs_buy() {
            return is_buy;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String gradeName;
            private int gradeId;
            private List<SubjectBean> subject;
            /**
             * The three counts are text; an absent one reads as null, not "0".
             */
            private String subject_count;
            private String question_count;
            private String knowledge_count;
            private int is_buy; // 0 未购买, 1 已购买

            public String getGradeName() {
                return gradeName;
            }

            public int getGradeId() {
                return gradeId;
            }

            public List<SubjectBean> getSubject() {
                return subject;
            }

            public String getSubject_count() {
                return subject_count;
            }

            public String getQuestion_count() {
                return question_count;
            }

            public String getKnowledge_count() {
                return knowledge_count;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public static class SubjectBean {
                private String subjectName;
                private int subjectId;
                /**
                 * An absent value reads as 0, so a subject with no flag shows as locked.
                 */
                private int is_buy; // 0 未购买 (显示锁)
                private String cover;
                /**
                 * Starts false for every subject and changes only through setSelect, so a freshly
                 * loaded list has nothing selected; keeping a single selection is left to the
                 * caller.
                 */
                private boolean select; // 本地选中状态

                public String getSubjectName() {
                    return subjectName;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public int getIs_buy() {
                    return is_buy;
                }

                public String getCover() {
                    return cover;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}

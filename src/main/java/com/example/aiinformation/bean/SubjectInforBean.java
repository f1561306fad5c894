/*
 * Three-level tree of knowledge points for one subject. DataBean holds the top-level
 * ResKnowageBean groups and two totals; each group holds ChildrenBeanX nodes, and each node may
 * hold ChildrenBean leaves. Most fields are filled reflectively from the response. However,
 * select, haveData and infor have setters and are written by the app after loading, so local
 * display state lives on the same objects as the data. Anything that rebuilds the tree from a
 * fresh response starts that state over at false or null.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 学科知识点 (MyAPI.getSubjectInfor)
 */
public class SubjectInforBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResKnowageBean> resKnowage;
        /**
         * Both totals are taken from the response as they are; nothing in this class sums them
         * from the tree, so they can differ from the list lengths.
         */
        private int allKnowledgeCount;
        private int studyKnowledgeCount;

        public List<ResKnowageBean> getResKnowage() {
            return resKnowage;
        }

        public int getAllKnowledgeCount() {
            return allKnowledgeCount;
        }

        public int getStudyKnowledgeCount() {
            return studyKnowledgeCount;
        }

        /**
         * Top-level group; select is its only writable field, so a selection lasts only as long as
         * this object is kept.
         */
        public static class ResKnowageBean {
            private boolean select; // 本地选中状态
            private String name;
            private List<ChildrenBeanX> children;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * On a newly built object select is false, the boolean default, unless the response
             * itself carries a select key.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * Middle-level node holding its own knowledge fields, an optional list of leaves, and
             * two locally written fields, haveData and infor.
             */
            public static class ChildrenBeanX {
                private boolean haveData; // 本地: 是否有下级知识点
                private List<ChildrenBean> children;
                private String name;
                private String icon;
                private String infor; // 本地: "已掌握/总数"
                private String knowledge_url;
                private int knowledgeId;
                private String knowledgeName;
                private String gradeId_p;
                private String subjectId;
                private String gradeId;
                private String h5_url;
                /**
                 * Neither range is enforced in this class; proficiency and start are returned
                 * exactly as received.
                 */
                private int proficiency; // 0..100
                private int start; // 0..5 星

                public boolean isHaveData() {
                    return haveData;
                }

                /**
                 * haveData is false until the app calls this, even when children is already
                 * non-empty, so views reading it depend on that step having run.
                 */
                public void setHaveData(boolean haveData) {
                    this.haveData = haveData;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getInfor() {
                    return infor;
                }

                /**
                 * The app writes text such as "3/10" here; before that, getInfor returns null
                 * unless the response happened to fill the field.
                 */
                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public String getKnowledge_url() {
                    return knowledge_url;
                }

                public int getKnowledgeId() {
                    return knowledgeId;
                }

                public String getKnowledgeName() {
                    return knowledgeName;
                }

                public String getGradeId_p() {
                    return gradeId_p;
                }

                public String getSubjectId() {
                    return subjectId;
                }

                public String getGradeId() {
                    return gradeId;
                }

                public String getH5_url() {
                    return h5_url;
                }

                public int getProficiency() {
                    return proficiency;
                }

                public int getStart() {
                    return start;
                }

                /**
                 * Leaf level: it keeps the identifying and score fields of its parent but has no
                 * name, icon, h5_url or children, so the tree stops here.
                 */
                public static class ChildrenBean {
                    private String knowledgeName;
                    private int proficiency;
                    private int start;
                    private String knowledge_url;
                    private int knowledgeId;
                    private String gradeId_p;
                    private String subjectId;

                    public String getKnowledgeName() {
                        return knowledgeName;
                    }

                    public String getKnowledge_url() {
                        return knowledge_url;
                    }

                    public int getKnowledgeId() {
                        return knowledgeId;
                    }

                    public String getGradeId_p() {
                        return gradeId_p;
                    }

                    public String getSubjectId() {
                        return subjectId;
                    }

                    public int getProficiency() {
                        return proficiency;
                    }

                    public int getStart() {
                        return start;
                    }
                }
            }
        }
    }
}

/*
 * AI home page response: one DataBean holds six lists, covering papers, banners, knowledge points,
 * knowledge videos, wrong-question counts per subject and learning reports. Every class here has
 * getters only, and each list is null rather than empty until it is filled. Grade and subject ids
 * appear as Strings in both KnowledgeBean and ResSubjectInfoBean, while editionId is an int.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * AI 首页数据 (MyAPI.getMainDatd)
 */
public class MainDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Section container; the getters hand back the stored lists directly, so edits to a returned
     * list change this object.
     */
    public static class DataBean {
        private List<PaperBean> paper; // 历史试卷
        private List<BannerBean> banner;
        private List<KnowledgeBean> knowledge; // 知识点学习
        private List<KnowledgeVideoBeanX> knowledgeVideo; // 知识点分析
        private List<ResSubjectInfoBean> resSubjectInfo; // 错题榜
        private List<ReportBean> report; // 学情报告

        public List<PaperBean> getPaper() {
            return paper;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<KnowledgeBean> getKnowledge() {
            return knowledge;
        }

        public List<KnowledgeVideoBeanX> getKnowledgeVideo() {
            return knowledgeVideo;
        }

        public List<ResSubjectInfoBean> getResSubjectInfo() {
            return resSubjectInfo;
        }

        public List<ReportBean> getReport() {
            return report;
        }

        /**
         * Past-paper entry; id and paperType are Strings, so any numeric use needs parsing first.
         */
        public static class PaperBean {
            private String id;
            private String paperName;
            private String paperType;
            private String subject_name;
            private String icon;

            public String getId() {
                return id;
            }

            public String getPaperName() {
                return paperName;
            }

            public String getPaperType() {
                return paperType;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * img_url and jump_url are separate fields, so the picture shown and the place the banner
         * opens can differ.
         */
        public static class BannerBean {
            private String img_url;
            private String jump_url;

            public String getImg_url() {
                return img_url;
            }

            public String getJump_url() {
                return jump_url;
            }
        }

        /**
         * Knowledge-point group: a name, its child points, and the edition, grade and subject it
         * belongs to, each id with a matching name field.
         */
        public static class KnowledgeBean {
            private String name;
            private List<ChildrenBean> children;
            /**
             * editionId reads 0 if unset, while the String ids read null.
             */
            private int editionId;
            private String gradeId;
            private String subjectId;
            private String subjectName;
            private String gradeName;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public int getEditionId() {
                return editionId;
            }

            public String getGradeId() {
                return gradeId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getGradeName() {
                return gradeName;
            }

            /**
             * Child point holding only a name.
             */
            public static class ChildrenBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Video analysis entry: a knowledge name plus a nested KnowledgeVideoBean, so the id is
         * reached as getKnowledge_video().getVideo_id(), and the nested object may be null.
         */
        public static class KnowledgeVideoBeanX {
            private String knowledgeName;
            private KnowledgeVideoBean knowledge_video;

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public KnowledgeVideoBean getKnowledge_video() {
                return knowledge_video;
            }

            public static class KnowledgeVideoBean {
                private String video_id;

                public String getVideo_id() {
                    return video_id;
                }
            }
        }

        /**
         * Wrong-question ranking entry, keyed by the gradeId and subjectId Strings.
         */
        public static class ResSubjectInfoBean {
            private String gradeId;
            private String subjectId;
            private String subjectName;
            /**
             * An int count, so it reads 0 when missing, and sorting entries by it needs no
             * parsing.
             */
            private int wrongCount; // 该学科错题数

            public String getSubjectName() {
                return subjectName;
            }

            public int getWrongCount() {
                return wrongCount;
            }

            public String getGradeId() {
                return gradeId;
            }

            public String getSubjectId() {
                return subjectId;
            }
        }

        /**
         * Report entry with a title, a time and a url, all Strings, so time is kept as given and
         * not parsed here.
         */
        public static class ReportBean {
            private String title;
            private String time;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

/*
 * Holds one page of extra knowledge-point videos: a total count plus a list of entries, each
 * pairing a knowledge name with a nested video holder that carries only a video id.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 更多知识点视频 (MyAPI.getMainDatd 分页)
 */
public class MyVideoMoreBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KnowledgeVideoBeanX> knowledgeVideo;
        private int count;

        public List<KnowledgeVideoBeanX> getKnowledgeVideo() {
            return knowledgeVideo;
        }

        public int getCount() {
            return count;
        }

        public static class KnowledgeVideoBeanX {
            private String knowledgeName;
            /**
             * An absent holder reads as null, so reaching getVideo_id needs a null check on this
             * object first.
             */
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
    }
}

/*
 * Knowledge-point video response: an int code and a list of DataBean entries, each holding one
 * video_id string.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 知识点视频 id
 */
public class GetVideoIdBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Wraps a single video_id; the list of these entries stays null, not empty, until it is set.
     */
    public static class DataBean {

        private String video_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }
}

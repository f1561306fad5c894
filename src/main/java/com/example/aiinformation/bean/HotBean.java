/*
 * Local entry for a hot shortcut, pairing an image resource id with a text; the one constructor
 * requires both values, so no HotBean can be built without them.
 */
package com.example.aiinformation.bean;

/**
 * 热门入口（本地数据）
 */
public class HotBean {

    /**
     * 图片资源 id
     */
    private int image;
    private String content;

    public HotBean(int image, String content) {
        this.image = image;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

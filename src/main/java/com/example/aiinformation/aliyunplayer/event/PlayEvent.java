/*
 * Mutable carrier for one lesson's playback details, such as resume position, video id, view
 * count, purchase and VIP flags, price, cover and the course, lesson and chapter ids. It has only
 * the implicit no-argument constructor and a plain getter/setter pair per field, with no
 * validation. A field the sender never sets reads back as null for strings and 0 for ints. The
 * receiver therefore has to handle missing values itself.
 */
package com.example.aiinformation.aliyunplayer.event;

/**
 * EventBus 事件: 课程视频信息, 交给播放页
 */
public class PlayEvent {
    /**
     * Kept as a String, so a consumer that seeks to this position must parse it and must cope with
     * null when no position was set.
     */
    private String mDurationNow; // 上次播放位置
    private String mVideoId; // 阿里云点播 videoId
    private int look; // 浏览量
    /**
     * Int flag with no range check. An unset value reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int isShouCang; // 是否收藏
    private String lesson_id;
    private String lessonName; // 课时名
    /**
     * Same int-flag rule as isShouCang: 0 is both the default and a possible real value.
     */
    private int userBuy; // 是否购买
    private int type;
    /**
     * Held as text, so this class does no rounding, currency or number handling.
     */
    private String price;
    private String cover;
    private int userVip; // 1 VIP
    private String course_name;
    private String course_id;
    /**
     * Also a String; no unit or format is enforced here, so any comparison with mDurationNow needs
     * parsing on both sides.
     */
    private String duration_all; // 总时长
    private String chapter_id; // 第几节课

    public String getmDurationNow() {
        return mDurationNow;
    }

    public void setmDurationNow(String mDurationNow) {
        this.mDurationNow = mDurationNow;
    }

    public String getmVideoId() {
        return mVideoId;
    }

    public void setmVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getIsShouCang() {
        return isShouCang;
    }

    public void setIsShouCang(int isShouCang) {
        this.isShouCang = isShouCang;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getUserBuy() {
        return userBuy;
    }

    public void setUserBuy(int userBuy) {
        this.userBuy = userBuy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getUserVip() {
        return userVip;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getDuration_all() {
        return duration_all;
    }

    public void setDuration_all(String duration_all) {
        this.duration_all = duration_all;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }
}

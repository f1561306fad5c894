/*
 * Local request object for a PK answer, made of a group name and a right-or-wrong flag, which
 * callers fill through setters before handing it on.
 */
package com.example.aiinformation.bean;

/**
 * PK 答题提交数据（本地构造，交给 CommitService）
 */
public class CommitData {

    private String groupname;
    /**
     * "1" 答对 / "0" 答错
     */
    private String is_right;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }
}

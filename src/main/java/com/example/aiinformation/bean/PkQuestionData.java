/*
 * Holds the two values for a progress query: the match room name and the total question count,
 * both as text with a setter and getter each.
 */
package com.example.aiinformation.bean;

/**
 * 每秒交给 MyPkQuestionService 的查询数据
 */
public class PkQuestionData {
    private String groupname;
    private String all_question;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getAll_question() {
        return all_question;
    }

    public void setAll_question(String all_question) {
        this.all_question = all_question;
    }
}

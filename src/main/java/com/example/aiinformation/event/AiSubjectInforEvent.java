/*
 * Mutable carrier of a grade, subject and textbook-edition choice: the picker fills it through
 * setters and the receiver reads the values back. It holds ids (allGradeId, gradeId, subjectId,
 * edition_id) alongside matching display names, plus the subject list for the chosen grade.
 * Nothing links an id to its name, so each pair has to be set together or the two fall out of
 * step.
 */
package com.example.aiinformation.event;

import com.example.aiinformation.bean.MySubjectBean;
import java.util.List;

/**
 * 年级 / 学科弹窗中选中的册次, 经 OnSubjectItemClickListener 传给 NewAiFragment
 */
public class AiSubjectInforEvent {
    private String gradeInFor;
    /**
     * question_count, subjectCount and url have setters but no getters, so values put there cannot
     * be read back through this class.
     */
    private String question_count;
    private String subjectCount;
    /**
     * No values for isBuy are defined here; an event whose setter is never called carries 0.
     */
    private int isBuy;
    /**
     * gadeName and allGradeName are independent fields; nothing copies one into the other, so each
     * must be set on its own.
     */
    private String gadeName;
    private int allGradeId;
    private int gradeId;
    private int subjectId;
    private int edition_id;
    private String infor;
    private String allGradeName;
    private String bookVerName;
    /**
     * This defaults to false, so a picker that never calls setNoName reports that the grade does
     * have the subject.
     */
    private boolean noName; // 选中的年级没有当前学科
    private String subjectName;
    private String url;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list also
     * show up through this event.
     */
    private List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects;

    public String getGradeInFor() {
        return gradeInFor;
    }

    public void setGradeInFor(String gradeInFor) {
        this.gradeInFor = gradeInFor;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getGadeName() {
        return gadeName;
    }

    public void setGadeName(String gadeName) {
        this.gadeName = gadeName;
    }

    public int getAllGradeId() {
        return allGradeId;
    }

    public void setAllGradeId(int allGradeId) {
        this.allGradeId = allGradeId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getEdition_id() {
        return edition_id;
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getAllGradeName() {
        return allGradeName;
    }

    public void setAllGradeName(String allGradeName) {
        this.allGradeName = allGradeName;
    }

    public String getBookVerName() {
        return bookVerName;
    }

    public void setBookVerName(String bookVerName) {
        this.bookVerName = bookVerName;
    }

    public boolean isNoName() {
        return noName;
    }

    public void setNoName(boolean noName) {
        this.noName = noName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<MySubjectBean.DataBean.ChildBean.SubjectBean> getListSubjects() {
        return listSubjects;
    }

    public void setListSubjects(List<MySubjectBean.DataBean.ChildBean.SubjectBean> listSubjects) {
        this.listSubjects = listSubjects;
    }
}

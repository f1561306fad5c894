/*
 * Pairs a grade label with a selection flag for one row of a grade picker; the label is fixed at
 * construction and only the flag changes later.
 */
package com.example.aiinformation.bean;

/**
 * 年级选择弹窗中的一项 (本地数据)
 */
public class MyGradeDialogBean {
    private String grade;
    private boolean selected;

    public MyGradeDialogBean(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

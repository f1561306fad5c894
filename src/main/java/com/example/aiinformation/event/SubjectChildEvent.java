/*
 * Wraps one list of the innermost knowledge children of SubjectInforBean. The constructor and
 * setter keep the given reference itself, so edits to that list change what getChildData returns.
 */
package com.example.aiinformation.event;

import com.example.aiinformation.bean.SubjectInforBean;

import java.util.List;

public class SubjectChildEvent {
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> childData;

    public SubjectChildEvent(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> childData) {
        this.childData = childData;
    }

    public List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> getChildData() {
        return childData;
    }

    public void setChildData(List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> childData) {
        this.childData = childData;
    }
}

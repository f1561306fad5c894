/*
 * Configures BasePracticeActivity for practice on one knowledge point. initWidget copies four
 * string extras into fields, loadQuestions fetches by the knowledge id alone, and putReportExtras
 * forwards all four together with the group id. Unlike the int extras of PracticeActivity, these
 * values are used as strings with no conversion.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.PquestionBean;

import rx.Observable;

/**
 * 知识点练习：String 额外参数 "knowledgeid"、"title"、"gradeId_p"、"subject_id"，
 * 题目 kquestion，交卷 kquse_judge，报告 type "3"。
 */
public class SubjectPracticeActivity extends BasePracticeActivity {

    private String knowledgeid;
    private String titleName;
    /**
     * gradeIdP and subjectId are used only in the report extras, not in fetching or judging.
     */
    private String gradeIdP;
    private String subjectId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_practice;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // A missing extra reads as null, and that null is what kquestion or the report extras then
        // receive.
        knowledgeid = intent.getStringExtra("knowledgeid");
        titleName = intent.getStringExtra("title");
        gradeIdP = intent.getStringExtra("gradeId_p");
        subjectId = intent.getStringExtra("subject_id");
        // The title is set whether or not the "title" extra exists, so a missing extra passes null
        // to setText.
        title.setText(titleName);
    }

    @Override
    protected Observable<? extends PquestionBean> loadQuestions(VipAPI api) {
        return api.kquestion(knowledgeid);
    }

    @Override
    protected Observable<InitQuesJudgeBean> judge(VipAPI api, String qGroupId, String questionAll) {
        // qGroupId and questionAll are passed through unchanged to kquse_judge.
        return api.kquse_judge(qGroupId, questionAll);
    }

    /**
     * type 3：value1 知识点，value2 标题，value3 gradeId_p，value4 学科，value5 qGroupId
     */
    @Override
    protected void putReportExtras(Intent intent, String qGroupId) {
        intent.putExtra("type", "3");
        intent.putExtra("value1", knowledgeid);
        intent.putExtra("value2", titleName);
        intent.putExtra("value3", gradeIdP);
        intent.putExtra("value4", subjectId);
        intent.putExtra("value5", qGroupId);
    }
}

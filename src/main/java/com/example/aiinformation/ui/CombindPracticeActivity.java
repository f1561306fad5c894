/*
 * Supplies the shared practice screen with one paper. It reads "paper_id" and "title" from the
 * Intent, loads questions with pquestion, grades them with pque_judge, and tags the report with
 * type "2".
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.PquestionBean;

import rx.Observable;

/**
 * 试卷练习（综合训练）：String 额外参数 "paper_id"、"title"（试卷名），
 * 题目 pquestion，交卷 pque_judge，报告 type "2"。
 */
public class CombindPracticeActivity extends BasePracticeActivity {

    private String paperId;
    private String paperName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_combind_practice;
    }

    @Override
    protected void initWidget() {
        // super runs first so the base class sets up the number strip and WebViews before the
        // title is filled.
        super.initWidget();
        Intent intent = getIntent();
        paperId = intent.getStringExtra("paper_id");
        paperName = intent.getStringExtra("title");
        title.setText(paperName);
    }

    @Override
    protected Observable<? extends PquestionBean> loadQuestions(VipAPI api) {
        // Uses the paperId read in initWidget.
        return api.pquestion(paperId);
    }

    @Override
    protected Observable<InitQuesJudgeBean> judge(VipAPI api, String qGroupId, String questionAll) {
        return api.pque_judge(qGroupId, questionAll);
    }

    /**
     * type 2：value1 试卷，value2 标题，value5 qGroupId
     */
    @Override
    protected void putReportExtras(Intent intent, String qGroupId) {
        // value3 and value4 are not set for this report type.
        intent.putExtra("type", "2");
        intent.putExtra("value1", paperId);
        intent.putExtra("value2", paperName);
        intent.putExtra("value5", qGroupId);
    }
}

/*
 * Configures the shared practice flow of BasePracticeActivity for an ability test. initWidget
 * copies the grade, subject and title from the launching Intent into three fields, and the
 * question, judge and report overrides read those fields, so initWidget has to run before the
 * other overrides for them to hold real values.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.PquestionBean;

import rx.Observable;

/**
 * 能力测试做题：int 额外参数 "gradeId"、"subjectId"（可选 String "subjectName" 作标题），
 * 题目 init_test，交卷 init_ques_judge，报告 type "1"。
 */
public class PracticeActivity extends BasePracticeActivity {

    private int gradeId;
    private int subjectId;
    private String subjectName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // A missing extra leaves -1, which then travels as the string "-1" to init_test and into
        // the report extras.
        gradeId = intent.getIntExtra("gradeId", -1);
        subjectId = intent.getIntExtra("subjectId", -1);
        subjectName = intent.getStringExtra("subjectName");
        // Without a subjectName the title keeps whatever text it already had.
        if (subjectName != null) {
            title.setText(subjectName);
        }
    }

    @Override
    protected Observable<? extends PquestionBean> loadQuestions(VipAPI api) {
        // The ids become strings by concatenation, and the subject goes first: subjectId 3 and
        // gradeId 7 give init_test("3", "7").
        return api.init_test(subjectId + "", gradeId + "");
    }

    @Override
    protected Observable<InitQuesJudgeBean> judge(VipAPI api, String qGroupId, String questionAll) {
        // qGroupId and questionAll are passed through unchanged; this class adds nothing of its
        // own to judging.
        return api.init_ques_judge(qGroupId, questionAll);
    }

    /**
     * type 1：value1 年级，value2 学科，value3 标题，value4 "0"（不显示网页报告），value5 qGroupId
     */
    @Override
    protected void putReportExtras(Intent intent, String qGroupId) {
        intent.putExtra("type", "1");
        intent.putExtra("value1", gradeId + "");
        intent.putExtra("value2", subjectId + "");
        intent.putExtra("value3", subjectName);
        intent.putExtra("value4", "0");
        intent.putExtra("value5", qGroupId);
    }
}

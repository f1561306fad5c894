/*
 * Walks a knowledge practice from the knowledge screen through the point list and the H5 question
 * page into SubjectPracticeActivity, answers its single question and checks the type 3 report. The
 * report's practise-again button must lead back to the same point's question page. Answering and
 * URL helpers come from QuestionTest and AbilityTestCompleteActivityTest.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;

import org.junit.Test;

/**
 * 知识点练习（kquestion → kquse_judge → 报告 type 3），从知识点学习页的知识点经题目页 H5Activity 打开：
 * 章节“有理数”的“正数和负数”下的知识点 2011“正数和负数的概念”有一题：单选 C。
 */
public class SubjectPracticeActivityTest extends QuestionTest {

    @Test
    public void knowledgePracticeEndsOnItsReportAndPractisesTheKnowledgeAgain() {
        signIn("13800138000");
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, new Intent(App.getContext(), SubjectInforActivity.class)
                .putExtra("gradeid", 201).putExtra("subjectid", 2).putExtra("edition_id", 1));
        // Row 0 is the first section and, on the next screen, its first point, 2011.
        tap(row(knowledge.findViewById(R.id.subject_rc_infor), 0));
        ActivitySubjectInforItem points = launch(ActivitySubjectInforItem.class, nextStarted(knowledge));
        tap(row(points.findViewById(R.id.subject_rc_infor), 0));
        H5Activity page = launch(H5Activity.class, nextStarted(points));
        SubjectPracticeActivity practice = launch(SubjectPracticeActivity.class, nextStarted(page));
        // The question page finishes itself once it starts the practice.
        assertTrue(page.isFinishing());
        waitForQuestion(practice, 1);
        assertEquals("正数和负数的概念", text(practice, R.id.title));
        assertEquals("1/1", text(practice, R.id.tv_size));

        // C is the right choice, so the report shows one of one correct and 100%.
        Intent toReport = answerAllFrom(practice, 1, "C");
        assertEquals("3", extra(toReport, "type"));
        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, toReport);
        waitUntil("the report", () -> text(report, R.id.tv_zhengque_number).equals("1"));
        assertEquals("1", text(report, R.id.tv_quanbu_number));
        assertEquals("100%", text(report, R.id.tv_baifenbi));
        assertEquals("练习完成", text(report, R.id.tv_title));

        tap(report, R.id.ll_tslx);
        String again = AbilityTestCompleteActivityTest.h5(nextStarted(report));
        assertTrue(again, again.startsWith("https://api.quizapp.example/web/h5_question_page/knowledge?accessUserToken$"));
        // The again-URL carries the same knowledge id and title as the practised point.
        assertTrue(again, again.endsWith("&knowledgeid$2011&title$正数和负数的概念&gradeId_p$200&subject_id$2"));
    }
}

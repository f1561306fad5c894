package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;

import org.junit.Test;

/**
 * 试卷练习（pquestion → pque_judge → 报告 type 2）。代码里没有打开 CombindPracticeActivity 的地方：
 * 测试按它读的额外参数直接打开它。试卷 1 有四题：单选 C、单选 B、单选 A、判断 x。
 */
public class CombindPracticeActivityTest extends QuestionTest {

    @Test
    public void paperPracticeEndsOnItsReportAndPractisesThePaperAgain() {
        signIn("13800138000");
        Intent start = new Intent(App.getContext(), CombindPracticeActivity.class);
        start.putExtra("paper_id", "1");
        start.putExtra("title", "七年级上册数学第一单元测试");
        CombindPracticeActivity practice = launch(CombindPracticeActivity.class, start);
        waitForQuestion(practice, 1);
        assertEquals("七年级上册数学第一单元测试", text(practice, R.id.title));

        Intent toReport = answerAllFrom(practice, 1, "C", "B", "D", "x");
        assertEquals("2", extra(toReport, "type"));
        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, toReport);
        waitUntil("the report", () -> text(report, R.id.tv_zhengque_number).equals("3"));
        assertEquals("4", text(report, R.id.tv_quanbu_number));
        assertEquals("75%", text(report, R.id.tv_baifenbi));
        assertEquals("练习完成", text(report, R.id.tv_title));

        tap(report, R.id.ll_tslx);
        String again = AbilityTestCompleteActivityTest.h5(nextStarted(report));
        assertTrue(again, again.startsWith("http://api.quizapp.example/web/h5_question_page/paper?paper_id$1&accessUserToken$"));
        assertTrue(again, again.endsWith("&title$七年级上册数学第一单元测试"));
    }
}

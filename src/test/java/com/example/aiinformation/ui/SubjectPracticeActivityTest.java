package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;

import org.junit.Test;

/**
 * 知识点练习（kquestion → kquse_judge → 报告 type 3）。代码里没有打开 SubjectPracticeActivity 的地方：
 * 测试按它读的额外参数直接打开它。知识点 2010“正数和负数”有两题：单选 C、单选 B。
 */
public class SubjectPracticeActivityTest extends QuestionTest {

    @Test
    public void knowledgePracticeEndsOnItsReportAndPractisesTheKnowledgeAgain() {
        signIn("13800138000");
        Intent start = new Intent(App.getContext(), SubjectPracticeActivity.class);
        start.putExtra("knowledgeid", "2010");
        start.putExtra("title", "正数和负数");
        start.putExtra("gradeId_p", "200");
        start.putExtra("subject_id", "2");
        SubjectPracticeActivity practice = launch(SubjectPracticeActivity.class, start);
        waitForQuestion(practice, 1);
        assertEquals("正数和负数", text(practice, R.id.title));
        assertEquals("1/2", text(practice, R.id.tv_size));

        Intent toReport = answerAllFrom(practice, 1, "C", "A");
        assertEquals("3", extra(toReport, "type"));
        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, toReport);
        waitUntil("the report", () -> text(report, R.id.tv_zhengque_number).equals("1"));
        assertEquals("2", text(report, R.id.tv_quanbu_number));
        assertEquals("50%", text(report, R.id.tv_baifenbi));
        assertEquals("练习完成", text(report, R.id.tv_title));

        tap(report, R.id.ll_tslx);
        String again = AbilityTestCompleteActivityTest.h5(nextStarted(report));
        assertTrue(again, again.startsWith("http://api.quizapp.example/web/h5_question_page/knowledge?accessUserToken$"));
        assertTrue(again, again.endsWith("&knowledgeid$2010&title$正数和负数&gradeId_p$200&subject_id$2"));
    }
}

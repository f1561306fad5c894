/*
 * Follows one paper practice from the combined-training list to its report and back. The test
 * signs in and opens combined training for grade 200 and subject 2. It taps the first paper and
 * follows each started intent through H5Activity into CombindPracticeActivity. It answers all four
 * questions with one wrong, checks the type 2 report, and checks that the report's practise-again
 * button builds the same paper's page URL.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;

import org.junit.Test;

/**
 * 试卷练习（pquestion → pque_judge → 报告 type 2），从综合训练的试卷经题目页 H5Activity 打开。
 * 七年级数学的第一份试卷（试卷 1）有四题：单选 C、单选 B、单选 A、判断 x。
 */
public class CombindPracticeActivityTest extends QuestionTest {

    @Test
    public void paperPracticeEndsOnItsReportAndPractisesThePaperAgain() {
        signIn("13800138000");
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, new Intent(App.getContext(), CombinedTrainingActivity.class)
                .putExtra("gradeId", 200).putExtra("subjectId", 2).putExtra("subjectName", "数学"));
        // The first paper row's title is kept so it can be compared with the practice screen's
        // title and with the end of the practise-again URL.
        View paper = row(training.findViewById(R.id.typeInfor), 0);
        String name = ((TextView) paper.findViewById(R.id.title)).getText().toString();
        tap(paper);
        H5Activity page = launch(H5Activity.class, nextStarted(training));
        CombindPracticeActivity practice = launch(CombindPracticeActivity.class, nextStarted(page));
        // The question page hands off to the practice screen and closes itself, so back does not
        // return to it.
        assertTrue(page.isFinishing());
        waitForQuestion(practice, 1);
        assertEquals(name, text(practice, R.id.title));

        // The key is C, B, A, x and the answers are C, B, D, x, so only the third is wrong: 3 of 4
        // correct.
        Intent toReport = answerAllFrom(practice, 1, "C", "B", "D", "x");
        assertEquals("2", extra(toReport, "type"));
        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, toReport);
        // The report fills in after its request answers, so the test waits on the correct count
        // before reading the other fields.
        waitUntil("the report", () -> text(report, R.id.tv_zhengque_number).equals("3"));
        assertEquals("4", text(report, R.id.tv_quanbu_number));
        // 3 correct of 4 gives 3/4 = 75%.
        assertEquals("75%", text(report, R.id.tv_baifenbi));
        assertEquals("练习完成", text(report, R.id.tv_title));

        tap(report, R.id.ll_tslx);
        String again = AbilityTestCompleteActivityTest.h5(nextStarted(report));
        // The token changes per sign-in, so only the part before it is matched, with paper_id 1
        // for the first paper.
        assertTrue(again, again.startsWith("https://api.quizapp.example/web/h5_question_page/paper?paper_id$1&accessUserToken$"));
        assertTrue(again, again.endsWith("&title$" + name));
    }
}

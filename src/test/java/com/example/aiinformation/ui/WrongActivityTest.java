/*
 * After the math test leaves one wrong answer, the wrong-question ranking on the AI tab lists 数学
 * with one wrong question. Opening it shows that question, and tapping the row starts
 * WrongDetailActivity with a wrongid extra.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.fragments.new_main.AiTabTest;

import org.junit.Test;

public class WrongActivityTest extends AiTabTest {

    /** C7: a subject of the wrong-question ranking lists its wrong questions; a row opens its detail. */
    @Test
    public void wrongQuestionRankingOpensTheSubjectsWrongQuestions() {
        // The math test supplies the wrong answer the ranking counts.
        takeMathTest();
        openAiTab();
        RecyclerView ranking = list(R.id.wrongTopicRc);
        waitUntil("数学 in the ranking", () -> row(ranking, "数学") != null);
        assertTrue(shows(row(ranking, "数学"), "1道错题"));
        clickRow(ranking, "数学");
        WrongActivity wrong = launch(WrongActivity.class, nextStarted(main));
        // The count line shows "1个知识点" once the list for 数学 has loaded.
        waitUntil("the count", () -> "1个知识点".equals(text(wrong, R.id.tv_number)));

        RecyclerView questions = wrong.findViewById(R.id.subjectRcInfor);
        waitUntil("the wrong question", () -> questions.getChildCount() == 1);
        // The row's click is performed directly, and the detail intent is the next one started.
        questions.getChildAt(0).performClick();
        Intent detail = nextStarted(wrong);
        assertEquals(WrongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.hasExtra("wrongid"));
    }
}

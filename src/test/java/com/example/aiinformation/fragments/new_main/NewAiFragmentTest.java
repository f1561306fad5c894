/*
 * Checks the AI tab of MainActivity for the pupil that AiTabTest signs in and prepares. It checks
 * which grade and subject is applied first and how choices in the subject list and the grade
 * dialog are stored in the mission_ preferences. It also checks which choices are refused with a
 * toast while the stored choice stays. Further tests follow the banner and a learning report to
 * their H5 pages, and bind list rows to a second position to check they show only that position's
 * data. Each test begins with openAiTab, which waits until a subject is stored and the banner has
 * pages.
 */
package com.example.aiinformation.fragments.new_main;

import static com.example.aiinformation.Rows.rebound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;

public class NewAiFragmentTest extends AiTabTest {

    /** C1: the first held grade and subject is applied; another held volume is chosen in the grade dialog. */
    @Test
    public void choosingAHeldVolumeAppliesItAndStoresItForTheOtherTabs() {
        openAiTab();
        assertEquals("七年级", text(main, R.id.mStuGrade));
        assertEquals("数学", pref("mission_subjectName"));
        assertEquals("201", pref("mission_gradeId"));
        assertEquals("数学七年级上册", pref("mission_infor"));
        // The edition id and name are stored after the first choice, so they are waited for
        // instead of asserted at once.
        waitUntil("the first edition", () -> "1".equals(pref("mission_edition_id")));
        waitUntil("its name", () -> "人教版".equals(pref("mission_bookVerName")));
        // isOpenPk defaults to false here, so the wait ends only once the app has stored true.
        waitUntil("PK entered", () -> ShareUtils.getBoolean(main, "isOpenPk", false));

        tap(R.id.mStuGrade);
        // The grade dialog is the latest dialog shown, and each of its rows offers volume_one and
        // volume_two.
        RecyclerView grades = shownDialog().findViewById(R.id.ai_dialog_rc);
        waitUntil("一年级", () -> row(grades, "一年级上") != null);
        row(grades, "一年级上").findViewById(R.id.volume_one).performClick();

        assertEquals("一年级", text(main, R.id.mStuGrade));
        // 一年级上 stores volume 111 and grade 110 while the subject id stays 2, so a held subject
        // carries over to the new grade.
        assertEquals("111", pref("mission_gradeId"));
        assertEquals("110", pref("mission_allGrade_id"));
        assertEquals("一年级", pref("mission_allGradeName"));
        assertEquals("2", pref("mission_subject_id"));
        assertEquals("数学一年级上册", pref("mission_infor"));
        // The past-papers list reloads for the new grade, so the wait ends when that grade's exam
        // row appears.
        waitUntil("一年级's paper", () -> row(list(R.id.pastPapersRc), "一年级上册数学期末考试") != null);
    }

    /** Subjects, volumes and grades the pupil does not hold are refused; the stored choice stays. */
    @Test
    public void whatIsNotHeldIsRefused() {
        openAiTab();
        clickRow(list(R.id.subject_rc), "语文");
        // The refused subject leaves mission_subjectName at 数学, as the assertion below checks.
        waitForToast("未购买的课程");
        assertEquals("数学", pref("mission_subjectName"));

        clickRow(list(R.id.subject_rc), "英语");
        assertEquals("英语", pref("mission_subjectName"));
        assertEquals("3", pref("mission_subject_id"));

        tap(R.id.mStuGrade);
        RecyclerView grades = shownDialog().findViewById(R.id.ai_dialog_rc);
        waitUntil("the grades", () -> row(grades, "一年级上") != null);
        // 一年级上 is held, but 一年级 has no 英语
        row(grades, "一年级上").findViewById(R.id.volume_one).performClick();
        waitForToast("该年级没有此学科");
        // Scrolling to position 2 gets the 二年级 row bound, since row only searches rows that are
        // currently shown.
        grades.scrollToPosition(2);
        waitUntil("二年级", () -> row(grades, "二年级上") != null);
        row(grades, "二年级上").findViewById(R.id.volume_one).performClick();
        // 二年级 is not held at all, which gives a different toast from the missing-subject case
        // before.
        waitForToast("还未购买课程");
        // After both refusals, the grade id and the shown grade are still those of 七年级上.
        assertEquals("201", pref("mission_gradeId"));
        assertEquals("七年级", text(main, R.id.mStuGrade));
    }

    /** A paid pupil holds every volume and subject of their own grade. */
    @Test
    public void aPaidPupilHoldsAllOfTheirGrade() {
        // markPaid runs before the tab opens, so the first subject applied is 语文 rather than 数学.
        markPaid(PHONE);
        openAiTab();
        assertEquals("语文", pref("mission_subjectName"));
        clickRow(list(R.id.subject_rc), "历史");
        assertEquals("历史", pref("mission_subjectName"));

        tap(R.id.mStuGrade);
        RecyclerView grades = shownDialog().findViewById(R.id.ai_dialog_rc);
        waitUntil("the grades", () -> row(grades, "七年级上") != null);
        // volume_two of 七年级 stores grade id 202 and keeps the subject 历史 chosen just before.
        row(grades, "七年级上").findViewById(R.id.volume_two).performClick();
        assertEquals("202", pref("mission_gradeId"));
        assertEquals("历史", pref("mission_subjectName"));
    }

    /** C8: the banner and a learning report open their pages. */
    @Test
    public void bannerAndLearningReportOpenTheirPages() {
        // takeMathTest submits answers before the tab opens, so a math report row exists in
        // learning_reportRc.
        takeMathTest();
        openAiTab();

        // The first banner page opens H5Activity on web/banner/1 with tag extra 1.
        banner().getChildAt(0).performClick();
        Intent banner = nextStarted(main);
        assertEquals(H5Activity.class.getName(), banner.getComponent().getClassName());
        assertEquals(server.url("web/banner/1"), banner.getStringExtra("h5_url"));
        assertEquals(1, banner.getIntExtra("tag", 0));

        clickRow(list(R.id.learning_reportRc), "数学智能测评报告");
        Intent report = nextStarted(main);
        assertEquals(H5Activity.class.getName(), report.getComponent().getClassName());
        // Only the prefix of the report URL is checked; the message argument prints the full URL
        // if the check fails.
        assertTrue(report.getStringExtra("h5_url"), report.getStringExtra("h5_url").startsWith(server.url("web/report/")));
    }

    /** Rows reused for another card or grade show and do only what that card or grade holds. */
    @Test
    @SuppressWarnings("unchecked")
    public void reusedRowsShowAndOfferOnlyTheirOwn() {
        openAiTab();
        // 有理数 has two sections, 整式的加减 one
        View card = rebound(list(R.id.knowledgeLearningRc), R.layout.knowledge_learning_item, 0, 1);
        // The card must show no second section, with iv2 hidden and tv2 empty, because 整式的加减 has
        // only one.
        assertEquals(View.GONE, card.findViewById(R.id.iv2).getVisibility());
        assertEquals("", ((TextView) card.findViewById(R.id.tv2)).getText().toString());

        clickRow(list(R.id.subject_rc), "英语");
        tap(R.id.mStuGrade);
        RecyclerView grades = shownDialog().findViewById(R.id.ai_dialog_rc);
        waitUntil("the grades", () -> row(grades, "一年级上") != null);
        RecyclerView.Adapter a = grades.getAdapter();
        // A holder is created by hand and bound to position 0 and then to position 1, so one view
        // serves two grades the way a recycled row does.
        RecyclerView.ViewHolder h = a.createViewHolder(grades, R.layout.ai_dialog_grade_infor_item);
        a.bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.volume_one).performClick();
        // the same row now shows 一年级, which has no 英语
        a.bindViewHolder(h, 1);
        h.itemView.findViewById(R.id.volume_one).performClick();
        // The refusal shows the click listener acts on the grade bound last, and the stored grade
        // stays at 201.
        waitForToast("该年级没有此学科");
        assertEquals("201", pref("mission_gradeId"));
    }
}

/*
 * Tests of the knowledge-learning screens reached from the AI tab: the chapter and section lists
 * with mastery and studied/total counts, the group screen that lists a section's points, the H5
 * page a point opens, switching editions, the empty state and star rows after view reuse. Each
 * screen is launched from the intent the previous screen started, taken with nextStarted, so every
 * step gets exactly the extras the real code passes on. Helpers such as takeMathTest, openAiTab,
 * row and waitUntil come from AiTabTest.
 */
package com.example.aiinformation.ui;

import static com.example.aiinformation.Rows.rebound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.new_main.AiTabTest;
import com.kennyc.view.MultiStateView;

import org.junit.Test;

public class SubjectInforActivityTest extends AiTabTest {

    /** C4: chapters, sections with mastery, studied/total; a group opens its points, a point its page. */
    @Test
    public void knowledgeLearningShowsChaptersAndMasteryAndOpensPoints() {
        // Taking the math test first gives the account answered points; the studied count of 2 and
        // the 50% below depend on it.
        takeMathTest();
        openAiTab();
        tap(R.id.knowledgeLearning);
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, nextStarted(main));
        RecyclerView chapters = knowledge.findViewById(R.id.subject_rc);
        RecyclerView sections = knowledge.findViewById(R.id.subject_rc_infor);
        // The lists fill asynchronously, so the test waits until both chapters are present before
        // reading anything.
        waitUntil("the chapters", () -> row(chapters, "有理数") != null && row(chapters, "整式的加减") != null);
        // The total view shows its value with the leading slash, so the whole text "/6" is
        // compared.
        waitUntil("the total", () -> "/6".equals(text(knowledge, R.id.tv_allKnowledgeCount)));
        assertEquals("2", text(knowledge, R.id.tv_studyKnowledgeCount));
        assertEquals("人教版", text(knowledge, R.id.bookVerName));
        waitUntil("正数和负数", () -> row(sections, "正数和负数") != null);
        assertTrue(shows(row(sections, "正数和负数"), "50%"));
        assertTrue(shows(row(sections, "有理数的加减法"), "0%"));

        // 用正负数表示相反意义的量 was answered, only wrongly: no mastery, but not 暂未做题
        clickRow(sections, "正数和负数");
        // The group screen is launched from the intent the section tap started, so it shows that
        // section's points.
        RecyclerView answered = launch(ActivitySubjectInforItem.class, nextStarted(knowledge)).findViewById(R.id.subject_rc_infor);
        waitUntil("the answered points", () -> row(answered, "用正负数表示相反意义的量") != null);
        assertEquals(View.GONE, row(answered, "用正负数表示相反意义的量").findViewById(R.id.noTi).getVisibility());

        // The section list is the same RecyclerView for every chapter: clicking the second chapter
        // first refills it so 整式 can be clicked.
        clickRow(chapters, "整式的加减");
        clickRow(sections, "整式");
        Intent group = nextStarted(knowledge);
        ActivitySubjectInforItem points = launch(ActivitySubjectInforItem.class, group);
        assertEquals("整式", text(points, R.id.title));
        RecyclerView pointList = points.findViewById(R.id.subject_rc_infor);
        waitUntil("the points", () -> row(pointList, "单项式") != null && row(pointList, "多项式") != null);
        assertTrue(shows(row(pointList, "单项式"), "未掌握"));
        // An unanswered point shows the noTi marker, unlike the wrongly answered point above,
        // whose marker is gone.
        assertEquals(View.VISIBLE, row(pointList, "单项式").findViewById(R.id.noTi).getVisibility());

        clickRow(pointList, "单项式");
        Intent page = nextStarted(points);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The expected page URL puts "$" between each name and value and "&" between pairs,
        // carries the token stored in preferences and the point's id 2111 and title.
        assertEquals(server.url("web/h5_question_page/knowledge") + "?accessUserToken$" + pref("token")
                + "&knowledgeid$2111&title$单项式&gradeId_p$200&subject_id$2", page.getStringExtra("h5_url"));
    }

    /** On a slow device the group screen registers only after its points were handed over: they still show. */
    @Test
    public void aGroupScreenOpenedLateStillShowsItsPoints() throws InterruptedException {
        openAiTab();
        tap(R.id.knowledgeLearning);
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, nextStarted(main));
        RecyclerView sections = knowledge.findViewById(R.id.subject_rc_infor);
        waitUntil("正数和负数", () -> row(sections, "正数和负数") != null);
        clickRow(sections, "正数和负数");
        Intent group = nextStarted(knowledge);
        // Sleeping before launching the group screen lets any handover of points happen before the
        // screen exists; the wait after it then proves the points still arrive.
        Thread.sleep(1500);
        RecyclerView points = launch(ActivitySubjectInforItem.class, group).findViewById(R.id.subject_rc_infor);
        waitUntil("the points", () -> row(points, "用正负数表示相反意义的量") != null);
    }

    /** Another edition is chosen and stored; an edition without knowledge points shows the empty state. */
    @Test
    public void anEditionWithoutPointsShowsTheEmptyState() {
        openAiTab();
        tap(R.id.knowledgeLearning);
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, nextStarted(main));
        MultiStateView state = knowledge.findViewById(R.id.mMultiStateView);
        // The first load must finish before the edition picker is used, so the empty state checked
        // later comes from the edition change alone.
        waitUntil("the chapters", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);

        click(knowledge, R.id.bookVer);
        clickRow(shownDialog().findViewById(R.id.subject_dialog_rc), "北师大版");
        assertEquals("北师大版", text(knowledge, R.id.bookVerName));
        // Choosing an edition stores both its id, "2" here, and its name in preferences.
        assertEquals("2", pref("mission_edition_id"));
        assertEquals("北师大版", pref("mission_bookVerName"));
        waitUntil("the empty state", () -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        // In the empty state the layout holding the counts and edition is hidden too.
        assertEquals(View.GONE, knowledge.findViewById(R.id.subject_lay).getVisibility());
    }

    /** Only the editions the seed holds for the grade and subject are offered: 一年级 数学 has no 北师大版. */
    @Test
    public void aGradeAndSubjectOfferOnlyTheirEditions() {
        // The screen is opened directly with grade 111, subject 2 and edition 1 instead of through
        // the AI tab.
        Intent intent = new Intent(App.getContext(), SubjectInforActivity.class)
                .putExtra("gradeid", 111).putExtra("subjectid", 2).putExtra("edition_id", 1);
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, intent);
        click(knowledge, R.id.bookVer);
        RecyclerView editions = shownDialog().findViewById(R.id.subject_dialog_rc);
        // Waiting for 人教版 first makes the null below mean "not offered" instead of "not loaded
        // yet".
        waitUntil("人教版", () -> row(editions, "人教版") != null);
        assertNull(row(editions, "北师大版"));
    }

    /** Rows reused for a section or point with fewer stars show only its stars. */
    @Test
    public void reusedRowsShowOnlyTheirOwnStars() {
        takeMathTest();
        openAiTab();
        tap(R.id.knowledgeLearning);
        SubjectInforActivity knowledge = launch(SubjectInforActivity.class, nextStarted(main));
        RecyclerView sections = knowledge.findViewById(R.id.subject_rc_infor);
        // The section without points uses the no-data row layout; after it is reused for the
        // second section, which has no stars, its first star must be hidden.
        waitUntil("the sections", () -> row(sections, "有理数的加减法") != null);
        // the row of a section without points: 正数和负数 (two stars), then 有理数的加减法 (none)
        assertEquals(View.GONE, rebound(sections, R.layout.subject_item_no_data, 0, 1).findViewById(R.id.start1).getVisibility());

        clickRow(sections, "正数和负数");
        RecyclerView points = launch(ActivitySubjectInforItem.class, nextStarted(knowledge)).findViewById(R.id.subject_rc_infor);
        // Exactly two points are listed; the second has one star, so after reuse the row for it
        // must hide its second star.
        waitUntil("the points", () -> points.getChildCount() == 2);
        // 正数和负数的概念 (five stars), then 用正负数表示相反意义的量 (one)
        assertEquals(View.GONE, rebound(points, R.layout.my_subject_item_view, 0, 1).findViewById(R.id.start2).getVisibility());
    }
}

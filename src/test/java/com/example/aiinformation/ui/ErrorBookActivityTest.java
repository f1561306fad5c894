/*
 * Covers the error book, with wrong answers first made through the practice API. The first test
 * picks 数学 and 七年级, checks the wrong-question count, and opens the newest entry's detail and its
 * video. The second opens a true/false entry's detail directly by its wrong id. The third taps two
 * subjects while the first request is held and checks that only the last answer is shown. IO work
 * runs immediately by default so requests finish in the order they are made, and the hook is reset
 * after each test.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * 错题本：我的 → ll_wrong → ErrorBookActivity（学科标签、年级选择、wronglist）→ WrongDetailActivity（wrongdetail）。
 * 七年级数学能力测试的题：1 单选 C，2 单选 B，3 单选 A，4 判断 x，5 单选 B，6 多选 AC。
 */
public class ErrorBookActivityTest extends QuestionTest {

    /**
     * Each subject tab and grade pick sends its own wronglist at once and drops the one still unanswered, so only
     * the latest pick's answer shows. Here the requests run where they are made, so each is answered at once.
     */
    @Before
    public void answersInTheOrderAsked() {
        // With IO work run on the calling thread, each tab or grade tap gets its answer before the
        // next line runs.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void answersInTheBackground() {
        RxJavaHooks.reset();
    }

    @Test
    public void wrongQuestionsOfTheChosenSubjectAndGradeOpenTheirDetailAndVideo() {
        signIn("13800138000");
        // Against the key C, B, A, x, B, AC, this first run gets questions 2 and 4 wrong.
        practise(api().init_test("2", "200").toBlocking().first(), "C", "A", "A", "√", "B", "AC");
        // The second run gets only question 1 wrong, so the error book holds questions 1, 2 and 4.
        practise(api().init_test("2", "200").toBlocking().first(), "B", "B", "A", "x", "B", "AC");

        ErrorBookActivity book = launch(ErrorBookActivity.class, openFromMyTab(R.id.ll_wrong));
        // The screen opens on 语文 for the default grade, which has no wrong questions.
        waitUntil("语文 一年级", () -> text(book, R.id.tv_number).equals("0个知识点"));
        tap(book, R.id.tv_shuxue);
        tap(book, R.id.ll_grade);
        View picker = latestDialog().getWindow().getDecorView();
        assertTrue(withText(picker, "年级选择") != null);
        ListView grades = findList(picker);
        // Position 6 of the grade list is 七年级, as the next assertion confirms.
        grades.performItemClick(null, 6, 6);
        tap(withText(picker, "确定"));
        assertEquals("七年级", text(book, R.id.tv_grade));
        // Questions 1, 2 and 4 give the three entries counted here.
        waitUntil("数学 七年级", () -> text(book, R.id.tv_number).equals("3个知识点"));

        // 最近答错的在前：第 1 题（两次里对一次）
        tap(row(book.findViewById(R.id.subjectRcInfor), 0));
        Intent toDetail = nextStarted(book);
        WrongDetailActivity detail = launch(WrongDetailActivity.class, toDetail);
        waitUntil("the detail", () -> text(detail, R.id.tv_zhengque).equals("正确答案C"));
        // Question 1 was answered right once and wrong once across the two runs, giving 50%.
        assertEquals("50%", text(detail, R.id.tv_baifenbi));
        assertEquals("2", text(detail, R.id.tv_number));
        assertEquals("正数和负数的概念", text(detail, R.id.tv_zhishidian));
        // A single-choice question shows option rows up to ll4 and hides ll5.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll4).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll5).getVisibility());
        // The explanation is loaded into the WebView as data rather than as a URL.
        assertEquals("小于 0 的数是负数。", shadowOf((WebView) detail.findViewById(R.id.webview6)).getLastLoadData().data);

        tap(detail, R.id.tv_video);
        Intent video = nextStarted(detail);
        assertEquals(KnowledgeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v2011", video.getStringExtra("id"));
    }

    @Test
    public void trueFalseWrongQuestionShowsTwoOptionRows() {
        signIn("13800138000");
        practise(api().init_test("2", "200").toBlocking().first(), "C", "B", "A", "√", "B", "AC");
        // In this run only question 4 (√ against x) is wrong, so the first entry is that
        // true/false question.
        int wrongId = api().wronglist("2", "200").toBlocking().first().getData().get(0).getWrong_id();
        Intent intent = new Intent(App.getContext(), WrongDetailActivity.class);
        intent.putExtra("wrongid", wrongId);
        WrongDetailActivity detail = launch(WrongDetailActivity.class, intent);
        waitUntil("the detail", () -> text(detail, R.id.tv_zhengque).equals("正确答案x"));
        // A true/false question shows only the first two option rows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll3).getVisibility());
    }

    /** 数学 then 英语 tapped before the first answer: only 英语's (none) are listed, not 数学's beneath them. */
    @Test
    public void aSubjectTappedBeforeThePreviousAnswerListsOnlyItsOwn() {
        signIn("13800138000");
        practise(api().init_test("2", "200").toBlocking().first(), "B", "B", "A", "x", "B", "AC");
        ErrorBookActivity book = launch(ErrorBookActivity.class, openFromMyTab(R.id.ll_wrong));
        tap(book, R.id.ll_grade);
        View picker = latestDialog().getWindow().getDecorView();
        findList(picker).performItemClick(null, 6, 6);
        tap(withText(picker, "确定"));

        // The held scheduler keeps the 数学 request unanswered while 英语 is tapped, so the 数学 request
        // is dropped before it can answer.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        tap(book, R.id.tv_shuxue);
        tap(book, R.id.tv_yingyu);
        io.triggerActions();
        // Idling the main looper delivers the released answers to the views.
        idle();
        // 数学 would list question 1 here, so zero entries shows that its late answer was dropped.
        assertEquals("0个知识点", text(book, R.id.tv_number));
        assertEquals(0, ((RecyclerView) book.findViewById(R.id.subjectRcInfor)).getAdapter().getItemCount());
    }

    /**
     * Searches the view tree depth first and returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

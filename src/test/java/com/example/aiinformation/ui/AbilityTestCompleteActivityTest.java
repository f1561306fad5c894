/*
 * Robolectric tests of the report screen that follows an ability test, built on QuestionTest
 * helpers. The first test answers every question in PracticeActivity, takes the intent it would
 * start and launches the report from it. It then checks the grades and the web pages each button
 * opens. The second checks that leaving by the back arrow sends a clear-top, single-top intent to
 * MainActivity, delivered here with newIntent, which then shows the VIP dialog. The third queues
 * the report request on a TestScheduler and runs it only after the report is destroyed. resetHooks
 * restores the RxJava hooks after each test.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.widget.VIPDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** 报告（type 1，能力测试）：成绩取自判过的作答；解析与再练一次打开各自的页面；离开回到主界面。 */
public class AbilityTestCompleteActivityTest extends QuestionTest {

    @Test
    public void reportShowsTheGradedAnswersAndOpensAnalysisAndPractiseAgain() {
        signIn("13800138000");
        Intent start = new Intent(App.getContext(), PracticeActivity.class);
        start.putExtra("gradeId", 200);
        start.putExtra("subjectId", 2);
        start.putExtra("subjectName", "数学");
        PracticeActivity practice = launch(PracticeActivity.class, start);
        // 七年级数学 6 题，答案 C B A x B AC：错第 2、4 题
        Intent toReport = answerAllFrom(practice, 1, "C", "A", "A", "√", "B", "AC");
        // The value5 extra is the question-group id used in the analysis URLs below.
        String group = extra(toReport, "value5");

        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, toReport);
        // The report loads asynchronously, so the test waits on the correct-answer count.
        waitUntil("the report", () -> text(report, R.id.tv_zhengque_number).equals("4"));
        assertEquals("6", text(report, R.id.tv_quanbu_number));
        assertEquals("智能测评共6道题，本次答对4道题", text(report, R.id.tv_content));
        // 4 of 6 is 66.67 percent, shown as 66%, so the value is cut off, not rounded.
        assertEquals("66%", text(report, R.id.tv_baifenbi));
        assertEquals("LV.1", text(report, R.id.tv_lv));
        assertEquals("经验 + 40", text(report, R.id.tv_experience));
        assertEquals("蓝色精粹 + 4", text(report, R.id.tv_briefing));

        tap(report, R.id.ll_ctjx);
        // The two analysis buttons open the same page and differ only in type, 1 and 2. The $
        // separators are part of the expected URL.
        assertEquals(server.url("web/h5_question_page/analysis") + "?qGroupId$" + group + "&type$1", h5(nextStarted(report)));
        tap(report, R.id.ll_qbjx);
        assertEquals(server.url("web/h5_question_page/analysis") + "?qGroupId$" + group + "&type$2", h5(nextStarted(report)));
        tap(report, R.id.ll_tslx);
        Intent againPage = nextStarted(report);
        String again = h5(againPage);
        // Only the start and end are fixed, because the token after accessUserToken depends on the
        // sign-in.
        assertTrue(again, again.startsWith("https://api.quizapp.example/web/h5_question_page/inittest?grade_id$200&accessUserToken$"));
        assertTrue(again, again.endsWith("&subject_id$2&title$数学&ai$2"));
        // Practising again also finishes the report.
        assertTrue(report.isFinishing());
        // 能力测试的题目页仍是网页
        assertFalse(launch(H5Activity.class, againPage).isFinishing());
    }

    /** 返回键离开报告：回到已开着的那一个主界面（不另开一个），它弹出开通会员。 */
    @Test
    public void leavingTheReportReturnsToTheOneMainScreenWhichOffersVip() {
        signIn("13800138000");
        // MainActivity is built through a controller so the back intent can later be handed to
        // this same instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = new Intent(App.getContext(), PracticeActivity.class);
        start.putExtra("gradeId", 200);
        start.putExtra("subjectId", 2);
        PracticeActivity practice = launch(PracticeActivity.class, start);
        AbilityTestCompleteActivity report = launch(AbilityTestCompleteActivity.class, answerAllFrom(practice, 1, "C", "B", "A", "x", "B", "AC"));
        // Before leaving the report, no VIP dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VIPDialog);

        tap(report, R.id.iv_back);
        Intent back = nextStarted(report);
        assertTrue(report.isFinishing());
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Exact equality means no other flag may be set on the back intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // Robolectric does not route a started intent to a running activity, so newIntent delivers
        // it by hand, as clear-top with single-top would.
        main.newIntent(back);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 报告还没回来就离开：晚到的报告不再填进已关闭的界面。 */
    @Test
    public void aReportAnsweredAfterLeavingFillsNothing() {
        signIn("13800138000");
        // The answers are submitted through the API directly, which returns the report id the
        // screen requests.
        String id = practise(api().init_test("2", "200").toBlocking().first(), "C", "A", "A", "√", "B", "AC");
        TestScheduler io = new TestScheduler();
        // IO work waits on the TestScheduler until triggerActions, so the report request cannot
        // finish before the screen is gone.
        RxJavaHooks.setOnIOScheduler(s -> io);
        Intent intent = new Intent(App.getContext(), AbilityTestCompleteActivity.class)
                .putExtra("report_id", id).putExtra("type", "1").putExtra("value4", "0");
        ActivityController<AbilityTestCompleteActivity> report = Robolectric.buildActivity(AbilityTestCompleteActivity.class, intent).setup();
        tap(report.get(), R.id.iv_back);
        report.pause().stop().destroy();
        // The queued request runs only now, after destroy, and idle then runs whatever it posted
        // to the main thread.
        io.triggerActions();
        idle();
        // The count view stays empty, so the late answer wrote nothing into the destroyed screen.
        assertEquals("", text(report.get(), R.id.tv_zhengque_number));
    }

    @After
    public void resetHooks() {
        // Runs after every test, including those that set no hook, so no scheduler replacement
        // leaks into the next test.
        RxJavaHooks.reset();
    }

    /**
     * Asserts that the intent targets H5Activity, then returns its h5_url extra for comparison.
     */
    static String h5(Intent intent) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("h5_url");
    }
}

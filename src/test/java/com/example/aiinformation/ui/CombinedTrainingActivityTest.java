/*
 * Checks the combined-training paper list reached from the AI tab's past-papers entry. The tests
 * cover opening a paper's H5 page, filtering by type, paging, a refresh pulled before the question
 * types arrive, and a failed type request. Two tests install RxJava IO hooks or change a system
 * property to hold or break requests. The hooks are reset after every test, and the server
 * property is restored in a finally block.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.fragments.new_main.AiTabTest;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class CombinedTrainingActivityTest extends AiTabTest {

    /** C6: the papers of the chosen subject and grade; a paper opens its page. */
    @Test
    public void aPaperOpensItsPage() {
        openAiTab();
        tap(R.id.pastPapers);
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, nextStarted(main));
        RecyclerView papers = training.findViewById(R.id.typeInfor);
        // Waits for a known paper because the list is filled asynchronously after the screen
        // opens.
        waitUntil("the papers", () -> row(papers, "七年级上册数学第一单元测试") != null);
        clickRow(papers, "七年级上册数学期中考试");
        Intent page = nextStarted(training);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The mid-term paper carries paper_id 2, and the token comes from the same preferences the
        // app saved at sign-in.
        assertEquals("https://api.example/web/h5_question_page/paper?paper_id$2&accessUserToken$" + pref("token")
                + "&title$七年级上册数学期中考试", page.getStringExtra("h5_url"));
    }

    /** A filter starts again at page 1, and load-more stops at the last page of ten (slip S8). */
    @Test
    public void aFilterStartsAtPageOneAndLoadMoreStopsAtTheLastPage() {
        openAiTab();
        tap(R.id.pastPapers);
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, nextStarted(main));
        RecyclerView papers = training.findViewById(R.id.typeInfor);
        // Before any filter, page 1 holds exactly the two papers.
        waitUntil("the papers", () -> papers.getChildCount() == 2);

        click(training, R.id.type);
        // Picking 单元测试 in the type dialog reloads from page 1, which leaves the unit-test paper
        // and drops the mid-term one.
        clickRow(shownDialog().findViewById(R.id.subject_type_rc), "单元测试");
        waitUntil("the 单元测试 paper", () -> row(papers, "七年级上册数学第一单元测试") != null);
        assertNull(row(papers, "七年级上册数学期中考试"));

        click(training, R.id.type);
        clickRow(shownDialog().findViewById(R.id.subject_type_rc), "全部");
        waitUntil("both papers", () -> papers.getChildCount() == 2);
        ((SmartRefreshLayout) training.findViewById(R.id.mRefresh)).autoLoadMore();
        waitForToast("已加载全部数据");
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) training.findViewById(R.id.mMultiStateView)).getViewState());
        assertEquals(2, papers.getAdapter().getItemCount());
    }

    /** Pulling before the question types answer does nothing; the list then starts at page 1. */
    @Test
    public void pullingBeforeTheTypesAnswerWaitsForThem() {
        openAiTab();
        tap(R.id.pastPapers);
        Intent open = nextStarted(main);
        // A TestScheduler on the IO hook holds the type-list request, so the refresh and load-more
        // below fire before the types have answered.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, open);
        SmartRefreshLayout refresh = training.findViewById(R.id.mRefresh);
        refresh.autoRefresh();
        refresh.autoLoadMore();
        // The hook is reset before the held work is released, so requests made after the types
        // answer run on the normal IO scheduler.
        RxJavaHooks.reset();
        io.triggerActions();
        RecyclerView papers = training.findViewById(R.id.typeInfor);
        // Exactly two rows means the list loaded page 1 once rather than adding a stray page.
        waitUntil("page 1", () -> papers.getChildCount() == 2);
    }

    /** When the question types cannot be read, the screen shows its error page. */
    @Test
    public void aFailedTypeListShowsTheError() {
        openAiTab();
        tap(R.id.pastPapers);
        Intent open = nextStarted(main);
        // Port 1 on the loopback address refuses the connection, so the type request fails. The
        // finally block points the app back at the test server for later tests.
        System.setProperty("aiinformation.server", "http://127.0.0.1:1/");
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, open);
        MultiStateView state = training.findViewById(R.id.mMultiStateView);
        try {
            waitUntil("the error page", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        } finally {
            System.setProperty("aiinformation.server", server.baseUrl());
        }
    }

    @After
    public void resetHooks() {
        // Resetting after every test keeps a TestScheduler from a failed test from holding later
        // tests' requests.
        RxJavaHooks.reset();
    }
}

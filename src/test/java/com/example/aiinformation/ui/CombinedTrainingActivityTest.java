package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.fragments.new_main.AiTabTest;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class CombinedTrainingActivityTest extends AiTabTest {

    /** C6: the papers of the chosen subject and grade; a paper opens its page. */
    @Test
    public void aPaperOpensItsPage() {
        openAiTab();
        tap(R.id.pastPapers);
        CombinedTrainingActivity training = launch(CombinedTrainingActivity.class, nextStarted(main));
        RecyclerView papers = training.findViewById(R.id.typeInfor);
        waitUntil("the papers", () -> row(papers, "七年级上册数学第一单元测试") != null);
        clickRow(papers, "七年级上册数学期中考试");
        Intent page = nextStarted(training);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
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
        waitUntil("the papers", () -> papers.getChildCount() == 2);

        click(training, R.id.type);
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
}

/*
 * Opens the knowledge-video list from the AI tab's analysis entry. The test checks that both
 * videos load, that load-more adds nothing past the last page, and that tapping a row starts the
 * player with that video's id.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.fragments.new_main.AiTabTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MyVideoMoreActivityTest extends AiTabTest {

    /** C5: the videos of the chosen volume and subject; paging stops at the last page; a video plays. */
    @Test
    public void knowledgeVideosListPageAndPlay() {
        openAiTab();
        tap(R.id.knowledgeAnalysis);
        MyVideoMoreActivity more = launch(MyVideoMoreActivity.class, nextStarted(main));
        RecyclerView videos = more.findViewById(R.id.myRc);
        // Both titles must be present before paging, since the list loads asynchronously.
        waitUntil("the videos", () -> row(videos, "正数和负数的概念") != null && row(videos, "有理数的加法") != null);

        ((SmartRefreshLayout) more.findViewById(R.id.mRefresh)).autoLoadMore();
        waitForToast("已加载全部数据");
        assertEquals(2, videos.getAdapter().getItemCount());

        clickRow(videos, "有理数的加法");
        Intent video = nextStarted(more);
        assertEquals(KnowledgeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v2021", video.getStringExtra("id"));
        // The player stays open when launched with this id.
        assertFalse(launch(KnowledgeVideoActivity.class, video).isFinishing());
    }
}

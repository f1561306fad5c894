/*
 * Two questions are favourited through the API before the collection screen opens from the 我的 tab.
 * The test switches to 数学 and checks the count and order. It cancels the top favourite, then opens
 * the remaining one's explanation in the question detail screen.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;

import org.junit.Test;

/** 我的收藏：我的 → ll_collect → 按学科列出（subjectcollect）；取消收藏去掉该行；查看解析打开题目详情。 */
public class MyCollectionActivityTest extends QuestionTest {

    @Test
    public void favouritesBySubjectCancelAndOpenTheQuestion() {
        signIn("13800138000");
        api().question_collect("1", "1").toBlocking().first();
        api().question_collect("1", "6").toBlocking().first();

        MyCollectionActivity collection = launch(MyCollectionActivity.class, openFromMyTab(R.id.ll_collect));
        // The screen opens on 语文, which has no favourites.
        waitUntil("语文", () -> text(collection, R.id.tv_number).equals("0道题"));
        tap(collection, R.id.tv_shuxue);
        waitUntil("数学", () -> text(collection, R.id.tv_number).equals("2道题"));
        RecyclerView list = collection.findViewById(R.id.subjectRcInfor);
        // The later favourite, question 6, is listed first.
        assertEquals("ID :6", idOf(row(list, 0)));

        // Cancelling removes that row, so question 1 moves to the top and the count drops to one.
        tap(row(list, 0).findViewById(R.id.tv_quxiaoshoucang));
        waitForToast("已取消收藏");
        waitUntil("one left", () -> text(collection, R.id.tv_number).equals("1道题"));
        assertEquals("ID :1", idOf(row(list, 0)));

        tap(row(list, 0).findViewById(R.id.tv_ckjx));
        Intent toDetail = nextStarted(collection);
        // The detail intent carries the question id as an int, and -1 marks an absent extra.
        assertEquals(1, toDetail.getIntExtra("id", -1));
        QuestionDetailActivity detail = launch(QuestionDetailActivity.class, toDetail);
        waitUntil("the question", () -> text(detail, R.id.tv_zhengque).equals("正确答案C"));
        assertEquals("单选题", text(detail, R.id.tv_type));
    }

    /**
     * Reads a row's ID label as displayed, including its prefix.
     */
    private static String idOf(android.view.View row) {
        return ((TextView) row.findViewById(R.id.tv_id)).getText().toString();
    }
}

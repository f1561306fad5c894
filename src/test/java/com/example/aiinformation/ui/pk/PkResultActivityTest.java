package com.example.aiinformation.ui.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.app.App;

import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class PkResultActivityTest extends PkTest {

    /** The screen as PkPraticeActivity opens it when both players are done. */
    private PkResultActivity result(String qGroupId) {
        Intent intent = new Intent(App.getContext(), PkResultActivity.class);
        intent.putExtra("qGroupId", qGroupId);
        PkResultActivity result = launch(PkResultActivity.class, intent);
        waitUntil("the result", () -> !text(result, R.id.tv_dan).isEmpty());
        return result;
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * F5: both players' scores, the outcome and my dan; 查看解析 lists each answer right or wrong, a row shows
     * its question's answer, 视频 opens the point's video, and the rematch goes back to choosing a point.
     */
    @Test
    public void resultThenReviewVideoAndRematch() {
        String qGroupId = game(meAsClient(), 4, 3, player("小华"), 2, 1);
        PkResultActivity result = result(qGroupId);
        assertEquals("胜利", text(result, R.id.tv_result));
        assertEquals("答对4/5题 用时15秒", text(result, R.id.tv_score));
        assertEquals("小华", text(result, R.id.tv_name2));
        assertEquals("答对2/5题 用时5秒", text(result, R.id.tv_score2));
        assertEquals("段位分 20（+20）", text(result, R.id.tv_dan));

        click(result, R.id.tv_parsing);
        Intent review = nextStarted(result);
        assertEquals(qGroupId, review.getStringExtra("qGroupId"));
        CheckTheParsingActivity parsing = launch(CheckTheParsingActivity.class, review);
        waitUntil("the answers", () -> "错误".equals(text(parsing, R.id.tv_daan5)));
        assertEquals("正确", text(parsing, R.id.tv_daan1));
        assertEquals("正确", text(parsing, R.id.tv_daan4));
        assertEquals("正确答案C", text(parsing, R.id.tv_zhengque));
        tap(parsing, R.id.ll_diwu);
        assertEquals("正确答案B", text(parsing, R.id.tv_zhengque));

        tap(parsing, R.id.ll_diyi);
        tap(parsing, R.id.tv_video);
        Intent video = nextStarted(parsing);
        assertEquals(KnowledgeVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v2011", video.getStringExtra("id"));

        tap(parsing, R.id.conmmet);
        Intent again = nextStarted(parsing);
        assertEquals(SelectPkInforActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("20", again.getStringExtra("dan"));
    }

    /** F5: 视频 tapped before the answers have come does nothing. */
    @Test
    public void videoBeforeTheAnswersDoesNothing() {
        RxJavaHooks.setOnIOScheduler(s -> new TestScheduler());
        try {
            CheckTheParsingActivity parsing = launch(CheckTheParsingActivity.class);
            tap(parsing, R.id.tv_video);
            assertNull(shadowOf(parsing).getNextStartedActivity());
        } finally {
            RxJavaHooks.reset();
        }
    }

    /**
     * Rules: more right answers win even when slower; with as many right, less time wins. The winner gains
     * 20 points (a star), the loser loses 20 but never goes below 0, and the win rate counts every game.
     */
    @Test
    public void winnerByRightAnswersThenTimeAndDanChanges() {
        PkPlayer mine = meAsClient();
        PkPlayer rival = player("小华");
        PkResultActivity first = result(game(mine, 3, 10, rival, 2, 1));
        assertEquals("胜利", text(first, R.id.tv_result));
        assertEquals("段位分 20（+20）", text(first, R.id.tv_dan));

        PkResultActivity second = result(game(mine, 2, 5, rival, 2, 4));
        assertEquals("失败", text(second, R.id.tv_result));
        assertEquals("段位分 0（-20）", text(second, R.id.tv_dan));

        PkResultActivity third = result(game(mine, 1, 5, rival, 2, 4));
        assertEquals("失败", text(third, R.id.tv_result));
        assertEquals("段位分 0（+0）", text(third, R.id.tv_dan));

        PkMainActivity home = launch(PkMainActivity.class);
        waitUntil("my stats", () -> "33%".equals(text(home, R.id.win_rate)));
        assertEquals("1场", text(home, R.id.win_number));
    }
}

/*
 * Opens VideoPlayerActivity with a course id in the id extra and checks what the page shows and
 * allows for the signed-in account on the test server. open waits until the title is filled, so
 * checks run after the course details have loaded. plays and offersPurchase read the two possible
 * outcomes from the VideoView shadow and the visibility of the buy bar. The tests cover a free
 * course, purchase rules before and after markPaid, the purchase and teacher links, an unknown id
 * and follow toggling, and each signs in with its own phone number.
 */
package com.example.aiinformation.aliyunplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.VerifyOrderActivity;
import com.example.aiinformation.ui.family_education.TeacherHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class VideoPlayerActivityTest extends ServerTest {

    /** The player as a course item opens it, after the course details arrived. */
    private VideoPlayerActivity open(String courseId) {
        Intent intent = new Intent(App.getContext(), VideoPlayerActivity.class).putExtra("id", courseId);
        VideoPlayerActivity player = launch(VideoPlayerActivity.class, intent);
        // An empty title means the details have not arrived, so the wait ends once tv_title holds
        // any text.
        waitUntil("the course details", () -> !text(player, R.id.tv_title).isEmpty());
        return player;
    }

    private static boolean plays(VideoPlayerActivity player) {
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Both conditions are needed: a started video behind a visible buy bar does not count as
        // playing.
        return video.getCurrentVideoState() == ShadowVideoView.START
                && player.findViewById(R.id.buy).getVisibility() == View.GONE;
    }

    private static boolean offersPurchase(VideoPlayerActivity player) {
        // An offer means the bar is shown and no URI was ever set on the VideoView, so the lesson
        // is not even loaded.
        return player.findViewById(R.id.buy).getVisibility() == View.VISIBLE
                && shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString() == null;
    }

    @Test
    public void freeCoursePlaysItsFirstLesson() {
        signIn("13900000017");
        VideoPlayerActivity player = open("2");
        assertEquals("和孩子好好说话 先听再说", text(player, R.id.tv_title));
        assertTrue(plays(player));
        assertEquals(server.url("video/c2l1.mp4"), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals("李老师", text(player, R.id.teacher_name));
        assertEquals("已被86人关注", text(player, R.id.follow_number));
        RecyclerView chapters = player.findViewById(R.id.mClassInfoRc);
        // Course 2 has exactly one chapter row once its chapter list has loaded.
        waitUntil("the chapters", () -> Rows.count(chapters) == 1);
    }

    @Test
    public void whoMayWatchWhichCourse() {
        signIn("13900000018");
        // 会员免费课、付费课：非会员都要先买
        VideoPlayerActivity vipFree = open("1");
        assertTrue(offersPurchase(vipFree));
        assertEquals("￥99.00 购买课程", text(vipFree, R.id.tv_buy));
        VideoPlayerActivity paid = open("3");
        assertTrue(offersPurchase(paid));
        assertEquals("￥49.00 购买课程", text(paid, R.id.tv_buy));

        // 会员看会员免费课；付费课仍要买
        markPaid("13900000018");
        // open builds a fresh activity each time, so these checks read the account as it is after
        // markPaid, not the pages opened before it.
        assertTrue(plays(open("1")));
        assertTrue(offersPurchase(open("3")));
    }

    @Test
    public void purchaseBarOpensTheOrder() {
        signIn("13900000019");
        VideoPlayerActivity player = open("3");
        click(player, R.id.buy);
        // Only the class of the started intent is checked, not its extras.
        assertEquals(VerifyOrderActivity.class.getName(), nextStarted(player).getComponent().getClassName());
    }

    @Test
    public void unknownCourseSaysSoAndCloses() {
        signIn("13900000020");
        Intent intent = new Intent(App.getContext(), VideoPlayerActivity.class).putExtra("id", "99");
        // launch is called directly rather than open, because the title never fills for an unknown
        // id and open would wait in vain.
        VideoPlayerActivity player = launch(VideoPlayerActivity.class, intent);
        waitForToast("课程不存在");
        assertTrue(player.isFinishing());
    }

    @Test
    public void followingTheTeacherTogglesAndCounts() {
        signIn("13900000021");
        VideoPlayerActivity player = open("2");
        click(player, R.id.follow);
        waitForToast("关注成功");
        assertEquals("已关注", text(player, R.id.tv_gz));
        // The count moves by one with each toggle: 86 at first, 87 after following, and back to 86
        // after unfollowing.
        assertEquals("已被87人关注", text(player, R.id.follow_number));

        click(player, R.id.follow);
        waitForToast("已取消关注");
        assertEquals("关注", text(player, R.id.tv_gz));
        assertEquals("已被86人关注", text(player, R.id.follow_number));
    }

    @Test
    public void teacherPortraitOpensTheTeacherHome() {
        signIn("13900000022");
        VideoPlayerActivity player = open("2");
        click(player, R.id.teacher_portrait);
        Intent home = nextStarted(player);
        assertEquals(TeacherHomeActivity.class.getName(), home.getComponent().getClassName());
        // The teacher's id for course 2 is passed as the id extra, and the player finishes itself
        // after starting the teacher page.
        assertEquals("2", home.getStringExtra("id"));
        assertTrue(player.isFinishing());
    }
}

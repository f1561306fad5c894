/*
 * Robolectric tests of the teacher home screen, run against the test server. A signed-in user
 * opens a teacher page by id, follows and unfollows, has a second follow refused, and pages
 * through the teacher's courses. Each test waits until the teacher name is filled before it
 * asserts, because the profile arrives asynchronously. One test swaps the IO scheduler for a
 * manual one through RxJavaHooks, and the After method resets the hooks so the next test runs on
 * the real scheduler.
 */
package com.example.aiinformation.ui.family_education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class TeacherHomeActivityTest extends ServerTest {

    /**
     * Launches the screen with the teacher id as the "id" extra and returns once the name view is
     * non-empty, so callers can read the loaded profile straight away.
     */
    private TeacherHomeActivity open(String teacherId) {
        Intent intent = new Intent(App.getContext(), TeacherHomeActivity.class).putExtra("id", teacherId);
        TeacherHomeActivity home = launch(TeacherHomeActivity.class, intent);
        waitUntil("the teacher", () -> !text(home, R.id.teacher_name).isEmpty());
        return home;
    }

    @Test
    public void teacherHomeShowsTheTeacherAndFollowToggles() {
        signIn("13900000023");
        TeacherHomeActivity home = open("1");
        assertEquals("王老师", text(home, R.id.teacher_name));
        assertEquals("十年小学数学教学经验。", text(home, R.id.teacher_infor));
        assertEquals("关注", text(home, R.id.tv_gz));

        click(home, R.id.follow);
        waitForToast("关注成功");
        assertEquals("已关注", text(home, R.id.tv_gz));
        // 再进来仍是已关注；再点取消
        TeacherHomeActivity again = open("1");
        // A fresh screen must read the follow state back from the server, so this shows the follow
        // is stored and not just held in the first screen's label.
        assertEquals("已关注", text(again, R.id.tv_gz));
        click(again, R.id.follow);
        waitForToast("已取消关注");
        assertEquals("关注", text(again, R.id.tv_gz));
    }

    @Test
    public void refusedFollowKeepsTheLabelAndSaysWhy() {
        signIn("13900000024");
        // 两个页面都以为没关注：第二次关注被服务器拒绝
        TeacherHomeActivity first = open("2");
        TeacherHomeActivity second = open("2");
        click(first, R.id.follow);
        waitForToast("关注成功");
        // Clears the toasts shown so far, so the next wait cannot match the earlier success toast.
        ShadowToast.reset();
        click(second, R.id.follow);
        waitForToast("已关注该老师");
        assertEquals("关注", text(second, R.id.tv_gz));
        // A refused follow must leave the button enabled so the user can try again.
        assertEquals(true, second.findViewById(R.id.follow).isEnabled());
    }

    @After
    public void resetRx() {
        // Removes the IO scheduler hook so one test's manual scheduler does not carry over into
        // the next test.
        RxJavaHooks.reset();
    }

    /** 资料还没回来就离开了老师主页：回来的资料不再交给关掉的页面。 */
    @Test
    public void aProfileArrivingAfterLeavingIsDropped() {
        signIn("13900000023");
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        Intent intent = new Intent(App.getContext(), TeacherHomeActivity.class).putExtra("id", "1");
        // The activity is set up, paused, stopped and destroyed while its profile request is still
        // queued on the manual scheduler, which has run nothing yet.
        Robolectric.buildActivity(TeacherHomeActivity.class, intent).setup().pause().stop().destroy();
        // Only now does the queued request run. Draining the main looper next ensures any delivery
        // to the destroyed screen has happened before the log check.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("160799").isEmpty());
    }

    /** 课程页按页往下加载：有三门课的老师，第一页两门，上拉后三门都在。 */
    @Test
    public void courseTabLoadsAllTheTeachersCourses() {
        signIn("13900000025");
        TeacherHomeActivity home = open("1");
        RecyclerView courses = home.findViewById(R.id.courseRc);
        waitUntil("the first page", () -> courses.getAdapter().getItemCount() == 2);
        ((SmartRefreshLayout) home.findViewById(R.id.mRefresh)).autoLoadMore();
        waitUntil("all three courses", () -> courses.getAdapter().getItemCount() == 3);
    }
}

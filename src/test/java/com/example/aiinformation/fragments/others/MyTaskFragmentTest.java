/*
 * Robolectric tests of the task tab in MainActivity, run against the ServerTest server and its
 * State. Each test signs in, launches MainActivity and opens the tab with openTaskTab. It finds
 * task rows by title through row, which polls the visible MyTaskFragment until the title appears.
 * Rewards are claimed through a row's state button and the dialog it shows. The tests check
 * toasts, the button text and the account's briefing count on the server. Some tests call MyAPI
 * directly through RetrofitFactory to make server-side events. One replaces the IO scheduler
 * through RxJavaHooks and resets it in a finally block.
 */
package com.example.aiinformation.fragments.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;
import com.example.aiinformation.fragments.new_main.NewPkFragment;
import com.example.aiinformation.ui.AbilityTestActivity;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import server.State;

public class MyTaskFragmentTest extends ServerTest {

    @Test
    public void taskTabShowsEssenceTickerAndDailyAndGrowthTasks() {
        // 别的用户刚领过奖励，播报里有他
        signIn("13900000021").user_name = "小红";
        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        // toTask runs before receiveTask, so this user's tasks exist on the server when the claim
        // is sent; blocking waits for each answer in turn.
        api.toTask().toBlocking().first();
        api.receiveTask(7, "1").toBlocking().first();

        // Signing in again switches the app to the second account. The ticker read below belongs
        // to that account's tab.
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        // The tab is opened only after the startup task chain has stored isEnterTask.
        waitUntil("the task chain", () -> ShareUtils.getBoolean(main, "isEnterTask", false));
        MyTaskFragment tab = openTaskTab(main);
        // The essence count of this account is 0, because the claimed reward went to the other
        // account.
        waitUntil("the essence", () -> "0".equals(((TextView) tab.getView().findViewById(R.id.number)).getText().toString()));
        ViewFlipper ticker = tab.getView().findViewById(R.id.view_flipper);
        assertEquals("小红 刚刚 获得了5个精粹", ((TextView) ticker.getChildAt(0).findViewById(R.id.infor)).getText().toString());
        assertEquals("领取奖励", state(row(main, "每日登录")));
        assertEquals("去做任务", state(row(main, "完成一次 AI 测评")));
        assertEquals("去做任务", state(row(main, "看一节家庭教育课")));
    }

    @Test
    public void aTaskChainThatFailedAtStartIsMadeOnEnteringTheTaskTab() {
        // 请求就地执行，启动时那次 toTask 在登录之前就已失败
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            App.saveToken("stale");
            MainActivity main = launch(MainActivity.class);
            // The flag is unset after launch. If it is set later, opening the task tab must have
            // set it.
            assertFalse(ShareUtils.getBoolean(main, "isEnterTask", false));
            signIn("13800138000");
            openTaskTab(main);
            waitUntil("the task chain", () -> ShareUtils.getBoolean(main, "isEnterTask", false));
        } finally {
            // Reset in finally so later tests get the default IO scheduler even when an assertion
            // fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void claimingAFinishedTaskMarksItClaimed() {
        State.Account me = signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openTaskTab(main);
        row(main, "每日登录").findViewById(R.id.taskState).performClick();
        // The latest dialog is the claim dialog opened by the state button; tv_get confirms the
        // claim.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        waitForToast("领取成功");
        waitUntil("the row claimed", () -> "已经领取".equals(state(row(main, "每日登录"))));
        // One claim of the daily login reward raises briefing to 5.
        assertEquals(5, me.briefing);
    }

    @Test
    public void goingToDoATaskOpensItsPlace() {
        signIn("13800138000");
        takeFreeVersion("200", "2");
        MainActivity main = launch(MainActivity.class);
        // 首页记下当前的年级学科（mission_*），做题的任务去那里
        waitUntil("the home subject", () -> !ShareUtils.getString(main, "mission_subject_id", "").isEmpty());
        openTaskTab(main);
        goDo(main, "完成一次 AI 测评");
        assertEquals(AbilityTestActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        goDo(main, "完成一套综合训练");
        assertEquals(CombinedTrainingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        goDo(main, "学会一个知识点");
        Intent subject = nextStarted(main);
        assertEquals(SubjectInforActivity.class.getName(), subject.getComponent().getClassName());
        // The stored subject id is a string while the extra is an int, so it is parsed. The -1
        // default makes a missing extra fail the comparison.
        assertEquals(Integer.parseInt(ShareUtils.getString(main, "mission_subject_id", "")), subject.getIntExtra("subjectid", -1));

        goDo(main, "参加一次天梯 PK");
        // The PK task switches tabs instead of starting an activity, so the test waits for a
        // visible fragment rather than an intent. The task tab is opened again afterwards because
        // it is hidden by then.
        waitUntil("the PK tab", () -> visible(main, NewPkFragment.class) != null);
        openTaskTab(main);
        goDo(main, "看一节家庭教育课");
        waitUntil("the family-education tab", () -> visible(main, NewEducationFragment.class) != null);
        // Going to the family-education task also moves the bottom bar selection, not just the
        // shown fragment.
        assertEquals(R.id.action_knowledge, ((BottomNavigationView) main.findViewById(R.id.mNavigation)).getSelectedItemId());
    }

    @Test
    public void aRewardIsClaimedOnlyOnce() {
        State.Account me = signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openTaskTab(main);
        // 连点两下：两个领取框
        View button = row(main, "每日登录").findViewById(R.id.taskState);
        // Both clicks come before either dialog is answered, so two claim dialogs are open at
        // once.
        button.performClick();
        button.performClick();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The second-to-last shown dialog is the first one opened. It succeeds, and the last one
        // then gets the already-claimed toast. The briefing stays at 5, so the server counted one
        // claim.
        dialogs.get(dialogs.size() - 2).findViewById(R.id.tv_get).performClick();
        waitForToast("领取成功");
        dialogs.get(dialogs.size() - 1).findViewById(R.id.tv_get).performClick();
        waitForToast("奖励已经领取过了");
        assertEquals(5, me.briefing);
    }

    @Test
    public void aTaskMovesFromToDoToClaimableToClaimed() {
        State.Account me = signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openTaskTab(main);
        assertEquals("去做任务", state(row(main, "看一节家庭教育课")));

        // 看了一节课，再进任务页
        RetrofitFactory.getInstance().create(MyAPI.class).getVideoInforData("2").toBlocking().first();
        // A new MainActivity is launched so the task tab loads its rows again after the watch.
        MainActivity again = launch(MainActivity.class);
        openTaskTab(again);
        row(again, "看一节家庭教育课").findViewById(R.id.taskState).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_get).performClick();
        waitUntil("the row claimed", () -> "已经领取".equals(state(row(again, "看一节家庭教育课"))));
        // Claiming this task moves briefing to 20.
        assertEquals(20, me.briefing);

        // A third launch reloads the rows, which shows the claimed state comes from the server and
        // not only from the row updated in place.
        MainActivity later = launch(MainActivity.class);
        openTaskTab(later);
        assertEquals("已经领取", state(row(later, "看一节家庭教育课")));
    }

    private void goDo(MainActivity main, String task) {
        View button = row(main, task).findViewById(R.id.taskState);
        // The button must read the to-do text before it is clicked. A claimable or claimed task
        // fails here instead of opening a dialog.
        assertEquals("去做任务", ((TextView) button.findViewById(R.id.tv_taskState)).getText().toString());
        button.performClick();
    }

    private MyTaskFragment openTaskTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_task);
        MyTaskFragment[] tab = new MyTaskFragment[1];
        // The array lets the lambda return the fragment it found; the poll also waits for the
        // fragment to become visible.
        waitUntil("the task tab", () -> (tab[0] = visible(main, MyTaskFragment.class)) != null);
        return tab[0];
    }

    private static <T extends Fragment> T visible(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments of other tabs can stay in the manager, so only a visible instance of the
            // type is returned.
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** 两个任务页里名字为 name 的一行，等它出现。 */
    private View row(MainActivity main, String name) {
        View[] found = new View[1];
        // Polls the tree of the visible task fragment until a title matches, since the rows load
        // asynchronously.
        waitUntil("task " + name, () -> (found[0] = find(visible(main, MyTaskFragment.class).getView(), name)) != null);
        return found[0];
    }

    private static View find(View view, String name) {
        if (view == null) return null;
        // Depth-first search, in child order. With duplicate titles, the first one reached is
        // returned.
        if (view.getId() == R.id.title && view instanceof TextView
                && name.equals(((TextView) view).getText().toString())) {
            // The title's grandparent is taken as the row, the view that holds taskState. This
            // depends on the row layout nesting the title two levels deep.
            return (View) view.getParent().getParent();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), name);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_taskState)).getText().toString();
    }
}

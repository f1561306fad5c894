package com.example.aiinformation.ui.pk;

import static com.example.aiinformation.Rows.rebound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.new_main.AiTabTest;
import com.example.aiinformation.ui.H5Activity;

import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.FakeServer;

public class SelectPkInforActivityTest extends PkTest {

    /** The screen as the PK tab's 开始PK opens it (NewPkFragment.toSelectPk, values of the home tab). */
    static Intent fromPkTab() {
        Intent intent = new Intent(App.getContext(), SelectPkInforActivity.class);
        intent.putExtra("gradeId", "201");
        intent.putExtra("subject_id", "2");
        intent.putExtra("edition_id", "1");
        intent.putExtra("bookVerName", "人教版");
        intent.putExtra("infor", "数学");
        intent.putExtra("dan", "0");
        intent.putExtra("allGradeId", GRADE);
        return intent;
    }

    /**
     * F2/F3: a group of points opens its page, a point opens the PK card, 匹配对手 pairs me with a waiting
     * player of my grade (not one waiting in another grade).
     */
    @Test
    public void groupPointMatchesAnOpponent() {
        PkPlayer otherGrade = player("小亮");
        otherGrade.findPkUser("110", 0);
        otherGrade.next("正在匹配对手");
        PkPlayer rival = player("小华");
        rival.findPkUser(GRADE, 40);
        rival.next("正在匹配对手");
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        Intent group = nextStarted(select);
        assertEquals(ActivitySubjectPkInforItem.class.getName(), group.getComponent().getClassName());
        ActivitySubjectPkInforItem item = launch(ActivitySubjectPkInforItem.class, group);
        assertEquals("正数和负数", text(item, R.id.title));
        RecyclerView points = item.findViewById(R.id.subject_rc_infor);
        waitUntil("the group's points", () -> points.getChildCount() == 2);
        points.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("正数和负数的概念", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.match_pk).performClick();
        Intent pk = nextStarted(item);
        assertEquals(PkPraticeActivity.class.getName(), pk.getComponent().getClassName());
        assertEquals(KNOWLEDGE, pk.getStringExtra("mKnowledgeId"));
        assertEquals(rival.next("开始做题").get("groupname").getAsString(), pk.getStringExtra("groupname"));
    }

    /** F3: inviting a friend to a point shares its room; back from WeChat, the room's H5 page opens. */
    @Test
    public void invitingAFriendOpensTheRoomOnReturn() {
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        ActivityController<ActivitySubjectPkInforItem> controller =
                Robolectric.buildActivity(ActivitySubjectPkInforItem.class, nextStarted(select)).setup();
        ActivitySubjectPkInforItem item = controller.get();
        RecyclerView points = item.findViewById(R.id.subject_rc_infor);
        waitUntil("the group's points", () -> points.getChildCount() == 2);
        points.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_friend).performClick();
        // to WeChat and back
        controller.pause().stop().restart().start().resume();
        Intent h5 = nextStarted(item);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        String url = h5.getStringExtra("h5_url");
        assertTrue(url, url.contains("knowledge_id$2022&") && url.contains("&groupname$pk" + me.id + "_"));
        assertTrue(url, url.startsWith("https://"));
    }

    /** F3: on a slow device the group screen registers only after its points were handed over: they still show. */
    @Test
    public void aGroupScreenOpenedLateStillShowsItsPoints() throws InterruptedException {
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        Intent group = nextStarted(select);
        Thread.sleep(1500);
        RecyclerView points = launch(ActivitySubjectPkInforItem.class, group).findViewById(R.id.subject_rc_infor);
        waitUntil("the group's points", () -> points.getChildCount() == 2);
    }

    /** F3: opened with no edition passed and none chosen before, the points of the default edition load. */
    @Test
    public void noEditionLoadsTheDefaultOne() {
        Intent intent = fromPkTab();
        intent.removeExtra("edition_id");
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, intent);
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
    }

    /** F3: the first match finds no connection; closing the card and matching again pairs me. */
    @Test
    public void matchingAgainAfterTheConnectionFailed() {
        PkPlayer rival = player("小华");
        rival.findPkUser(GRADE, 0);
        rival.next("正在匹配对手");
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        ActivitySubjectPkInforItem item = launch(ActivitySubjectPkInforItem.class, nextStarted(select));
        RecyclerView points = item.findViewById(R.id.subject_rc_infor);
        waitUntil("the group's points", () -> points.getChildCount() == 2);
        points.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        // my profile comes; then the network goes, as the PK connection opens
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        card.findViewById(R.id.match_pk).performClick();
        io.triggerActions();
        RxJavaHooks.reset();
        System.setProperty(FakeServer.PROPERTY, "http://127.0.0.1:1/");
        waitUntil("the connection failed", () -> ShadowLog.getLogsForTag("16008").stream().anyMatch(l -> l.msg.startsWith("onOpen9999")));
        System.setProperty(FakeServer.PROPERTY, server.baseUrl());
        card.findViewById(R.id.close).performClick();
        points.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.match_pk).performClick();
        Intent pk = nextStarted(item);
        assertEquals(rival.next("开始做题").get("groupname").getAsString(), pk.getStringExtra("groupname"));
    }

    /** F3: another edition reloads the points; the seed has none for 北师大版. */
    @Test
    public void otherEditionWithoutPointsShowsTheEmptyState() {
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        waitUntil("editions", () -> "人教版".equals(text(select, R.id.tv_bookVerName)));
        click(select, R.id.bookVer);
        RecyclerView editions = ShadowDialog.getLatestDialog().findViewById(R.id.subject_dialog_rc);
        waitUntil("edition rows", () -> editions.getChildCount() == 2);
        editions.getChildAt(1).performClick();
        MultiStateView state = select.findViewById(R.id.mMultiStateView);
        waitUntil("the empty state", () -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals("北师大版", text(select, R.id.tv_bookVerName));
    }

    /** Rows reused for a section or point with fewer stars show only its stars. */
    @Test
    public void reusedRowsShowOnlyTheirOwnStars() {
        AiTabTest.takeMathTest();
        SelectPkInforActivity select = launch(SelectPkInforActivity.class, fromPkTab());
        RecyclerView rows = select.findViewById(R.id.subjectRcInfor);
        waitUntil("chapter rows", () -> rows.getChildCount() == 2);
        // the row of a section without points: 正数和负数 (two stars), then 有理数的加减法 (none)
        assertEquals(View.GONE, rebound(rows, R.layout.pk_subject_infor_item, 0, 1).findViewById(R.id.start1).getVisibility());

        rows.getChildAt(0).performClick();
        RecyclerView points = launch(ActivitySubjectPkInforItem.class, nextStarted(select)).findViewById(R.id.subject_rc_infor);
        waitUntil("the group's points", () -> points.getChildCount() == 2);
        // 正数和负数的概念 (five stars), then 用正负数表示相反意义的量 (one)
        assertEquals(View.GONE, rebound(points, R.layout.pk_subject_infor_item, 0, 1).findViewById(R.id.start2).getVisibility());
    }
}

package com.example.aiinformation.ui.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.FakeServer;

public class PkPraticeActivityTest extends PkTest {

    /** The screen as SelectPkInforDialog opens it once MyPkService has paired me with the rival. */
    private Intent matchedWith(PkPlayer rival) {
        PkPlayer mine = meAsClient();
        mine.findPkUser(GRADE, 0);
        mine.next("正在匹配对手");
        rival.findPkUser(GRADE, 0);
        Intent intent = new Intent(App.getContext(), PkPraticeActivity.class);
        intent.putExtra("mKnowledgeId", KNOWLEDGE);
        intent.putExtra("groupname", mine.next("开始做题").get("groupname").getAsString());
        return intent;
    }

    /** A tap; ButterKnife's listeners take the next tap only after the main looper has run. */
    private static void tap(PkPraticeActivity pk, int id) {
        click(pk, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an option, waits the given seconds and submits. */
    private static void answer(PkPraticeActivity pk, int option, int seconds) {
        // Robolectric keeps the window GONE; the question's clock is told that it shows, as Android tells it
        pk.findViewById(R.id.tv_ljzc).dispatchWindowVisibilityChanged(View.VISIBLE);
        tap(pk, option);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
        tap(pk, R.id.tv_commmet);
    }

    /**
     * F4: five questions answered one by one (nothing chosen is refused; each shows right or wrong and the
     * answer), the rival's progress shows, 完成 hands the answers in with their times, and once both are
     * done the result opens.
     */
    @Test
    public void battleToTheResult() {
        PkPlayer rival = player("小华");
        Intent intent = matchedWith(rival);
        String groupname = intent.getStringExtra("groupname");
        PkPraticeActivity pk = launch(PkPraticeActivity.class, intent);
        waitUntil("first question", () -> "共5题 第1题".equals(text(pk, R.id.tv_type)));
        tap(pk, R.id.tv_commmet);
        waitForToast("请选择答案后再提交");

        JsonObject questions = rival.questions(KNOWLEDGE, groupname);
        rival.commit(groupname, true);
        rival.commit(groupname, true);
        waitUntil("rival's progress", () -> "对方已经回答正确了2题,共5题".equals(text(pk, R.id.tv_xinxi)));

        // seed questions 1..5: C, B, A, 判断 x, B; I miss the second
        int[] options = {R.id.tv_C, R.id.tv_A, R.id.tv_A, R.id.tv_B, R.id.tv_B};
        String[] answers = {"C", "B", "A", "x", "B"};
        for (int i = 0; i < 5; i++) {
            assertEquals("共5题 第" + (i + 1) + "题", text(pk, R.id.tv_type));
            answer(pk, options[i], 3);
            assertEquals("正确答案" + answers[i], text(pk, R.id.tv_zhengque));
            assertEquals(i < 4 ? "下一题" : "完成", text(pk, R.id.tv_commmet));
            if (i < 4) tap(pk, R.id.tv_commmet);
        }
        // each answer reached the rival as right or wrong
        JsonObject[] mine = new JsonObject[1];
        waitUntil("my answers at the rival", () ->
                (mine[0] = rival.progress(groupname).get(1).getAsJsonObject()).get("already_question").getAsInt() == 5);
        assertEquals(4, mine[0].get("right_question").getAsInt());
        tap(pk, R.id.tv_commmet);
        assertEquals("已完成", text(pk, R.id.tv_commmet));

        rival.play(questions, groupname, 2, 1);
        Intent result = nextStarted(pk);
        assertEquals(PkResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(questions.get("qGroupId").getAsString(), result.getStringExtra("qGroupId"));
        assertTrue(pk.isFinishing());
        // handed in with 3 seconds for each answer
        JsonObject handedIn = rival.get("v1/pk_result", "qGroupId", result.getStringExtra("qGroupId"))
                .getAsJsonObject("data").getAsJsonObject("rival");
        assertEquals(4, handedIn.get("right_question").getAsInt());
        assertEquals(15, handedIn.get("time").getAsInt());
    }

    /** F4: 完成 while the network is down is offered again, and then hands the answers in. */
    @Test
    public void handingInAgainAfterANetworkError() {
        PkPlayer rival = player("小华");
        Intent intent = matchedWith(rival);
        ActivityController<PkPraticeActivity> screen = Robolectric.buildActivity(PkPraticeActivity.class, intent).setup();
        PkPraticeActivity pk = screen.get();
        waitUntil("first question", () -> "共5题 第1题".equals(text(pk, R.id.tv_type)));
        for (int i = 0; i < 5; i++) {
            answer(pk, R.id.tv_A, 1);
            if (i < 4) tap(pk, R.id.tv_commmet);
        }
        System.setProperty(FakeServer.PROPERTY, "http://127.0.0.1:1/");
        tap(pk, R.id.tv_commmet);
        waitUntil("完成 again", () -> "完成".equals(text(pk, R.id.tv_commmet)));
        System.setProperty(FakeServer.PROPERTY, server.baseUrl());
        tap(pk, R.id.tv_commmet);
        String qGroupId = rival.questions(KNOWLEDGE, intent.getStringExtra("groupname")).get("qGroupId").getAsString();
        waitUntil("my answers handed in", () -> rival.get("v1/pk_result", "qGroupId", qGroupId)
                .getAsJsonObject("data").getAsJsonObject("rival").get("time").getAsInt() == 5);
        screen.destroy();
    }

    /** F4: closing the screen lets go of both PK services it bound. */
    @Test
    public void closingReleasesTheServices() {
        Robolectric.buildActivity(PkPraticeActivity.class, matchedWith(player("小华"))).setup().destroy();
        assertTrue(shadowOf((Application) App.getContext()).getBoundServiceConnections().isEmpty());
    }

    /** F4: leaving asks first; 确定 gives the PK up, and the rival wins even with no right answer. */
    @Test
    public void leavingAsksFirstAndLoses() {
        PkPlayer rival = player("小华");
        Intent intent = matchedWith(rival);
        String groupname = intent.getStringExtra("groupname");
        PkPraticeActivity pk = launch(PkPraticeActivity.class, intent);
        waitUntil("first question", () -> "共5题 第1题".equals(text(pk, R.id.tv_type)));
        JsonObject questions = rival.questions(KNOWLEDGE, groupname);
        waitUntil("my progress polled", () -> rival.progress(groupname).get(1).getAsJsonObject().get("nickname").getAsString().equals("小明"));
        tap(pk, R.id.back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出则PK失败", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("您确定要退PK吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pk.isFinishing());
        destroyServices();
        rival.play(questions, groupname, 0, 1);
        JsonObject[] seen = new JsonObject[1];
        waitUntil("the PK settled", () -> (seen[0] = rival.get("v1/pk_result", "qGroupId",
                questions.get("qGroupId").getAsString()).getAsJsonObject("data")).get("is_end").getAsInt() == 1);
        JsonObject result = seen[0];
        assertEquals(1, result.get("is_success").getAsInt());
        assertEquals(1, result.getAsJsonObject("rival").get("is_quit").getAsInt());
    }
}

/*
 * Drives the paid course 3 from its player through the order summary to the payment screen, then
 * checks the Alipay and WeChat hand-offs. toPayment is the shared path and asserts the summary's
 * figures on the way. After either hand-off the payment screen closes, yet the player still offers
 * the purchase. One test swaps the RxJava IO scheduler for a TestScheduler, so resetHooks runs
 * after every test to restore it.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class VerifyOrderActivityTest extends ServerTest {

    /**
     * All three tests sign in with this account, and the payment screen shows it as the user.
     */
    private static final String PHONE = "13900000025";

    /** From the player of the paid course 3 through the order summary to the payment screen. */
    private VerfyPayActivity toPayment() {
        signIn(PHONE);
        VideoPlayerActivity player = openPlayer();
        waitUntil("the purchase bar", () -> player.findViewById(R.id.buy).getVisibility() == View.VISIBLE);
        click(player, R.id.buy);
        VerifyOrderActivity order = launch(VerifyOrderActivity.class, nextStarted(player));
        // The summary arrives asynchronously; an empty price means it has not been bound yet.
        waitUntil("the order summary", () -> !text(order, R.id.tv_price).equals(""));
        assertEquals("孩子考试焦虑怎么办", text(order, R.id.tv_course_name));
        assertEquals("李老师", text(order, R.id.tv_teacher_name));
        assertEquals("￥49.00", text(order, R.id.tv_price));
        assertEquals(View.GONE, order.findViewById(R.id.iv_vip).getVisibility());

        click(order, R.id.tv_pay);
        Intent next = nextStarted(order);
        // The order summary finishes when it hands over to payment, so it is not left behind the
        // payment screen.
        assertTrue(order.isFinishing());
        VerfyPayActivity pay = launch(VerfyPayActivity.class, next);
        waitUntil("the payment summary", () -> text(pay, R.id.tv_pay_price).equals("￥49.00"));
        assertEquals(PHONE, text(pay, R.id.tv_user));
        return pay;
    }

    private VideoPlayerActivity openPlayer() {
        Intent intent = new Intent(App.getContext(), VideoPlayerActivity.class).putExtra("id", "3");
        VideoPlayerActivity player = launch(VideoPlayerActivity.class, intent);
        waitUntil("the course details", () -> !text(player, R.id.tv_title).isEmpty());
        return player;
    }

    private void assertStillUnbought() {
        // A freshly opened player still showing the buy bar means no purchase was recorded.
        assertEquals(View.VISIBLE, openPlayer().findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void alipayGetsTheNewOrderAndTheUnpaidAnswerClosesThePayment() {
        VerfyPayActivity pay = toPayment();
        click(pay, R.id.tv_pay);
        waitUntil("the payment to close", pay::isFinishing);
        // The order string given to Alipay is read back from the log under tag "orderInfo"; a
        // single entry means one order was handed over.
        List<ShadowLog.LogItem> handed = ShadowLog.getLogsForTag("orderInfo");
        assertEquals(1, handed.size());
        // The logged string is URL-encoded; the checks look for the encoded trade-number field
        // with its KC prefix and for the price 49.00.
        assertTrue(handed.get(0).msg, handed.get(0).msg.contains("out_trade_no%22%3A%22KC"));
        assertTrue(handed.get(0).msg, handed.get(0).msg.contains("49.00"));
        assertStillUnbought();
    }

    @Test
    public void wechatGetsTheNewOrderAndThePaymentCloses() {
        VerfyPayActivity pay = toPayment();
        ((RadioButton) pay.findViewById(R.id.btn_weixin)).setChecked(true);
        click(pay, R.id.tv_pay);
        waitUntil("the payment to close", pay::isFinishing);
        // Exactly one entry under this log tag shows the WeChat hand-off ran once.
        assertEquals(1, ShadowLog.getLogsForTag("111111111").size());
        assertStillUnbought();
    }

    /** Back before the order summary answers: the late answer reaches no closed screen. */
    @Test
    public void anOrderSummaryAnsweredAfterBackIsDropped() {
        signIn(PHONE);
        openPlayer();
        TestScheduler io = new TestScheduler();
        // With the IO scheduler replaced, the order-summary request is queued but does not run
        // until triggerActions.
        RxJavaHooks.setOnIOScheduler(s -> io);
        ActivityController<VerifyOrderActivity> order = Robolectric.buildActivity(VerifyOrderActivity.class).setup();
        click(order.get(), R.id.back);
        // The screen is backed out of and destroyed before its request has answered.
        order.pause().stop().destroy();
        // Clearing toasts ensures any toast seen afterwards comes from the late answer.
        ShadowToast.reset();
        io.triggerActions();
        // Running the queued request and draining the main looper delivers the late answer; no
        // toast means it reached no screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @After
    public void resetHooks() {
        // Restores the real schedulers so later tests are not left with a scheduler that never
        // runs.
        RxJavaHooks.reset();
    }
}

/*
 * Drives the VIP renewal screen as a signed-in user: pick a grade in the picker, tick a subject,
 * open the pay popup, choose a payment channel and confirm. Each test checks the price the popup
 * shows for the order, then what confirming leads to. The cases are WeChat with no app to answer,
 * Alipay answered through a replaced handler, a subject hidden by a later grade change, and a
 * confirm tapped while the order request is held on a test scheduler. That last test swaps the
 * RxJava IO scheduler, so resetHooks runs after every test to restore it.
 */
package com.example.aiinformation.ui;

import static com.example.aiinformation.ui.PayScreens.alipayAnswers;
import static com.example.aiinformation.ui.PayScreens.completedVipOrders;
import static com.example.aiinformation.ui.PayScreens.pick;
import static com.example.aiinformation.ui.PayScreens.popup;
import static com.example.aiinformation.ui.PayScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.State;

public class MyVipActivityTest extends ServerTest {

    @Test
    public void renewalFromTheMyTabHandsTheOrderToWechatAndItStaysUnpaid() {
        // The returned account is the server-side state, read at the end to show the renewal left
        // it unpaid.
        State.Account me = signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        waitUntil("the my tab", () -> main.findViewById(R.id.iv_vip_xufei) != null
                && main.findViewById(R.id.iv_vip_xufei).isShown());
        tap(main.findViewById(R.id.iv_vip_xufei));
        // The button starts MyVipActivity by intent, so the intent is checked first and then
        // launched with the same extras.
        Intent renew = nextStarted(main);
        assertEquals(MyVipActivity.class.getName(), renew.getComponent().getClassName());
        MyVipActivity vip = launch(MyVipActivity.class, renew);

        tap(vip.findViewById(R.id.ll_grade));
        pick("八年级");
        tap(vip.findViewById(R.id.ckb_wuli));
        tap(vip.findViewById(R.id.ll_pay));
        View pay = popup();
        // The renewal popup offers no free-version button, unlike the first purchase in
        // NewVipPayActivityTest.
        assertNull("no free version on renewal", pay.findViewById(R.id.btn_mfsy));
        tap(pay, R.id.btn_weixin);
        // The price appears only after the order request made on choosing WeChat is answered; 八年级
        // with 物理 is expected to cost 198.
        waitUntil("the order's price", () -> "￥198.00".equals(PayScreens.text(pay, R.id.tv_price)));
        tap(pay, R.id.iv_qrzf);
        waitForToast("正在打开微信");
        // An order number stored under "ordersn" with the VIP prefix shows the order was created
        // before the hand-off to WeChat.
        assertTrue(ShareUtils.getString(App.getContext(), "ordersn", "").startsWith("VIP"));
        // WeChat is not on this device: nothing comes back, the order stays unpaid.
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(vip.isFinishing());
        // Both the server's completed-order list and the account's paid flag are left untouched.
        assertEquals(0, completedVipOrders());
        assertFalse(me.paid);
    }

    @Test
    public void alipayAnsweredPaidByTheTestRenews() {
        signIn("13800138000");
        List<Intent> broadcasts = new ArrayList<>();
        // Collects every "payokok" local broadcast so the test can check that a successful renewal
        // sends exactly one.
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("payokok"));
        MyVipActivity vip = launch(MyVipActivity.class);
        // Must be installed before confirming: it replaces the screen's mHandler so each Alipay
        // answer reaches the screen with status 9000.
        alipayAnswers(vip, "9000");
        tap(vip.findViewById(R.id.ll_grade));
        pick("高一");
        tap(vip.findViewById(R.id.ckb_huaxue));
        tap(vip.findViewById(R.id.ll_pay));
        View pay = popup();
        tap(pay, R.id.btn_zhifubao);
        waitUntil("the order's price", () -> "￥298.00".equals(PayScreens.text(pay, R.id.tv_price)));
        tap(pay, R.id.iv_qrzf);
        // With that status the screen toasts success, stores isPay as "ok", broadcasts once and
        // finishes.
        waitForToast("续费成功");
        assertEquals("ok", ShareUtils.getString(App.getContext(), "isPay", ""));
        assertEquals(1, broadcasts.size());
        assertTrue(vip.isFinishing());
    }

    /** 选了八年级的物理再换到一年级：看不见的物理不进订单，只付语文。 */
    @Test
    public void subjectsHiddenByALowerGradeStayOutOfTheOrder() {
        signIn("13800138000");
        MyVipActivity vip = launch(MyVipActivity.class);
        tap(vip.findViewById(R.id.ll_grade));
        pick("八年级");
        tap(vip.findViewById(R.id.ckb_wuli));
        tap(vip.findViewById(R.id.ll_grade));
        // Switching to 一年级 hides 物理, and the earlier tick must not reach the order: the expected
        // 98 covers 语文 alone.
        pick("一年级");
        tap(vip.findViewById(R.id.ckb_yuwen));
        tap(vip.findViewById(R.id.ll_pay));
        View pay = popup();
        tap(pay, R.id.btn_weixin);
        waitUntil("the order's price", () -> "￥98.00".equals(PayScreens.text(pay, R.id.tv_price)));
    }

    /** 订单还没回来就点确认支付：弹窗留着，订单回来后付的就是这张订单。 */
    @Test
    public void confirmingBeforeTheOrderAnswersPaysThatOrderOnceItIsThere() {
        signIn("13800138000");
        MyVipActivity vip = launch(MyVipActivity.class);
        tap(vip.findViewById(R.id.ll_grade));
        pick("八年级");
        tap(vip.findViewById(R.id.ckb_wuli));
        tap(vip.findViewById(R.id.ll_pay));
        View pay = popup();
        // The TestScheduler holds IO work until triggerActions, so the order request started by
        // choosing WeChat stays unanswered; the hook is set only after the popup is open.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        tap(pay, R.id.btn_weixin);
        tap(pay, R.id.iv_qrzf);
        // Confirming with no order yet keeps the popup open instead of paying or closing it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Releases the held order request; the second confirm then pays that order.
        io.triggerActions();
        waitUntil("the order's price", () -> "￥198.00".equals(PayScreens.text(pay, R.id.tv_price)));
        tap(pay, R.id.iv_qrzf);
        waitForToast("正在打开微信");
        assertTrue(ShareUtils.getString(App.getContext(), "ordersn", "").startsWith("VIP"));
    }

    @After
    public void resetHooks() {
        // Restores RxJava's default schedulers so a TestScheduler from one test cannot hold
        // requests in the next.
        RxJavaHooks.reset();
    }
}

/*
 * Tests the VIP purchase screen and the VIP API behind it: grade picker, subject checkboxes, the
 * payment popup with Alipay or an activation code, and direct API calls for prices and refusals.
 * The screen tests go through PayScreens helpers, which pick grades, find the shown popup and
 * collect Alipay result statuses. The API tests call VipAPI and the pay_tk endpoint directly, and
 * refusal turns a ResultException into its message. Together they show that every payment path
 * leaves the order unpaid, and only an Alipay answer forced to 9000 lets the screen move on.
 */
package com.example.aiinformation.ui;

import static com.example.aiinformation.ui.PayScreens.completedVipOrders;
import static com.example.aiinformation.ui.PayScreens.pick;
import static com.example.aiinformation.ui.PayScreens.popup;
import static com.example.aiinformation.ui.PayScreens.tap;
import static com.example.aiinformation.ui.PayScreens.alipayAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.GradeBean;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.utils.ShareUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.State;

public class VipActivityTest extends ServerTest {

    @Test
    public void newProfileOrdersTwoSubjectsAndAlipayLeavesThemUnpaidUntilATestPays() {
        // signIn returns the server-side account, whose paid flag is checked at the end.
        State.Account me = signIn("13900001501");
        VipActivity vip = launch(VipActivity.class);
        tap(vip.findViewById(R.id.ll_pay));
        // Paying with no subject checked is refused on the screen.
        waitForToast("请至少选择一个课程");

        tap(vip.findViewById(R.id.ll_grade));
        pick("七年级");
        assertEquals("七年级", text(vip, R.id.tv_grade));
        tap(vip.findViewById(R.id.ckb_yuwen));
        tap(vip.findViewById(R.id.ckb_shuxue));
        tap(vip.findViewById(R.id.ll_pay));
        tap(popup(), R.id.iv_qrzf);
        // Confirming without choosing a payment method is refused too.
        waitForToast("请选择一种支付方式");

        tap(vip.findViewById(R.id.ll_pay));
        View pay = popup();
        tap(pay, R.id.btn_zhifubao);
        // Two subjects in this grade cost 396.00; the price arrives asynchronously, hence the
        // wait.
        waitUntil("the order's price", () -> "￥396.00".equals(PayScreens.text(pay, R.id.tv_price)));
        // Registered with null here, the collector records the served SDK's status; below it is
        // registered with "9000", after which the screen treats the payment as done.
        List<String> alipay = alipayAnswers(vip, null);
        tap(pay, R.id.iv_qrzf);
        waitUntil("Alipay's answer", () -> !alipay.isEmpty());
        // The served SDK answers 5000: the screen stays, nothing is paid.
        assertEquals("5000", alipay.get(0));
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(vip.isFinishing());
        assertEquals("", ShareUtils.getString(App.getContext(), "isPay", ""));
        assertEquals(0, completedVipOrders());
        // Nothing changed anywhere: no screen started, the isPay preference empty, no completed
        // VIP order and the account unpaid.
        assertFalse(me.paid);

        alipayAnswers(vip, "9000");
        tap(vip.findViewById(R.id.ll_pay));
        View again = popup();
        tap(again, R.id.btn_zhifubao);
        waitUntil("the order's price", () -> "￥396.00".equals(PayScreens.text(again, R.id.tv_price)));
        tap(again, R.id.iv_qrzf);
        // With status 9000 the screen starts AbilityTestActivity with the new VIP order number,
        // stores "ok" under isPay and finishes.
        Intent next = nextStarted(vip);
        assertEquals(AbilityTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("ordersn").startsWith("VIP"));
        assertEquals("ok", ShareUtils.getString(App.getContext(), "isPay", ""));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void activationCodeTakesOneSubjectAndTheServerRefusesTheCode() {
        signIn("13900001502");
        VipActivity vip = launch(VipActivity.class);
        tap(vip.findViewById(R.id.ll_grade));
        pick("三年级");
        tap(vip.findViewById(R.id.ckb_yuwen));
        tap(vip.findViewById(R.id.ckb_yingyu));
        tap(vip.findViewById(R.id.ll_pay));
        tap(popup(), R.id.btn_jihuoma);
        tap(popup(), R.id.iv_qrzf);
        // An activation code can cover only one subject, so with two checked it is refused on the
        // screen.
        waitForToast("激活码只能激活一个课程");

        // Unchecking 语文 leaves only 英语, which passes the one-subject rule.
        tap(vip.findViewById(R.id.ckb_yuwen));
        tap(vip.findViewById(R.id.ll_pay));
        tap(popup(), R.id.btn_jihuoma);
        tap(popup(), R.id.iv_qrzf);
        // Confirming the code method opens a second popup for the code number and password.
        View code = popup();
        ((EditText) code.findViewById(R.id.tv_number)).setText("VIP-0001");
        ((EditText) code.findViewById(R.id.tv_password)).setText("123456");
        tap(code, R.id.iv_qrzf);
        // This code is refused by the server, so no screen starts and isPay stays empty.
        waitForToast("激活码无效或密码错误");
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertEquals("", ShareUtils.getString(App.getContext(), "isPay", ""));
    }

    /** The checkbox at position i stands for subject id i + 1: each grade shows exactly what the server sells there. */
    @Test
    public void gradePickerShowsTheSubjectsTheServerSellsInThatGrade() {
        signIn("13900001503");
        VipActivity vip = launch(VipActivity.class);
        LinearLayout boxes = vip.findViewById(R.id.Linear);
        // For each grade the server lists, the shown boxes are numbered by position plus one and
        // compared with the sold subjects' ids and names, so ids, names and order must all match;
        // a visible box at index 0 with text X becomes "1X".
        for (GradeBean.DataBean grade : RetrofitFactory.getInstance().create(VipAPI.class).grade().toBlocking().first().getData()) {
            tap(vip.findViewById(R.id.ll_grade));
            pick(grade.getName());
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < boxes.getChildCount(); i++) {
                CheckBox box = (CheckBox) boxes.getChildAt(i);
                if (box.getVisibility() == View.VISIBLE) shown.add((i + 1) + box.getText().toString());
            }
            List<String> sold = new ArrayList<>();
            for (GradeBean.DataBean.SubjectBean s : grade.getSubject()) sold.add(s.getId() + s.getName());
            // The grade name is the failure message, naming the grade that differs.
            assertEquals(grade.getName(), sold, shown);
        }
    }

    /** The price is the grade's price per subject times the subjects chosen; subjects the grade lacks are refused. */
    @Test
    public void orderPriceIsTheGradePriceTimesTheSubjectsChosen() {
        signIn("13900001504");
        VipAPI api = RetrofitFactory.getInstance().create(VipAPI.class);
        OrderBean one = api.order("110", "2").toBlocking().first();
        // One subject in grade 110 costs 98.00; two in grade 200 cost 396.00, 198.00 each; nine in
        // grade 700 cost 2682.00, 298.00 each.
        assertEquals("98.00", one.getData().getPrice());
        assertEquals("396.00", api.order("200", "1,2").toBlocking().first().getData().getPrice());
        assertEquals("2682.00", api.order("700", "1,2,3,4,5,6,7,8,9").toBlocking().first().getData().getPrice());
        // Subject 4 is not sold in grade 110, and an empty subject list is refused as well.
        assertEquals("该年级没有所选课程", refusal(() -> api.order("110", "1,4").toBlocking().first()));
        assertEquals("请至少选择一个课程", refusal(() -> api.order("110", "").toBlocking().first()));
    }

    /** Pay calls hand back parameters only: after the WeChat and Alipay hand-offs and an activation code the order is still payable. */
    @Test
    public void noPaymentPathMarksAnOrderPaid() throws Exception {
        State.Account me = signIn("13900001505");
        VipAPI api = RetrofitFactory.getInstance().create(VipAPI.class);
        String ordersn = api.order("120", "1").toBlocking().first().getData().getOrdersn();
        // The WeChat parameters for an order carry "wx" followed by the order number as prepayid.
        assertEquals("wx" + ordersn, payTk("wechat", ordersn).get("prepayid").getAsString());
        String orderInfo = payTk("alipay", ordersn).get("data").getAsString();
        VipActivity vip = launch(VipActivity.class);
        List<Map<String, String>> answer = new ArrayList<>();
        // The Alipay SDK call runs on its own thread and is joined before its answer is read; the
        // served SDK answers 5000.
        Thread pay = new Thread(() -> answer.add(new PayTask(vip).payV2(orderInfo, true)));
        pay.start();
        pay.join();
        assertEquals("5000", answer.get(0).get("resultStatus"));
        assertEquals("激活码无效或密码错误", refusal(() -> api.code_buy("VIP-0001", "123456", "120", "1").toBlocking().first()));

        assertEquals(0, completedVipOrders());
        assertFalse(me.paid);
        // pay_tk still answers code 1 for the same order, so it is still payable.
        assertEquals(1, payTk("alipay", ordersn).get("code").getAsInt());
    }

    private JsonObject payTk(String type, String ordersn) throws Exception {
        // A plain OkHttp client queries the test server's pay_tk endpoint with the payment type
        // and order number, and the body is parsed as a JSON object.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url("app_payment/pay_tk?type=" + type + "&order_no=" + ordersn)).build()).execute();
        return new JsonParser().parse(response.body().string()).getAsJsonObject();
    }

    /**
     * Runs the call and returns the refusal message: a ResultException thrown directly or as the
     * cause of another RuntimeException gives its message, any other exception is rethrown, and a
     * call that succeeds fails the test with "not refused".
     */
    private static String refusal(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Throwable cause = e instanceof ResultException ? e : e.getCause();
            if (cause instanceof ResultException) return cause.getMessage();
            throw e;
        }
        throw new AssertionError("not refused");
    }
}

/*
 * Covers a free user's first VIP purchase, reaching NewVipPayActivity the way
 * SelectGradeAndSubjectActivity hands over, then paying by Alipay or taking the free version. The
 * Alipay test first lets Alipay's own answer through unchanged and shows nothing is paid. It then
 * forces status 9000 and shows the screen stores isPay and moves on to MainActivity. The
 * free-version test checks that the server counts the claim under the chosen grade and subject
 * only.
 */
package com.example.aiinformation.ui;

import static com.example.aiinformation.ui.PayScreens.completedVipOrders;
import static com.example.aiinformation.ui.PayScreens.tap;
import static com.example.aiinformation.ui.PayScreens.alipayAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;

import java.util.List;

import server.State;

public class NewVipPayActivityTest extends ServerTest {

    @Test
    public void chosenSubjectIsOrderedAndAlipayLeavesItUnpaidUntilATestPays() {
        State.Account me = signIn("13900001511");
        NewVipPayActivity pay = choose("五年级", "英语");
        waitUntil("the subject", () -> "英语".equals(text(pay, R.id.tv_subject)));
        tap(pay.findViewById(R.id.ll_pay));
        // Confirming before any payment method is chosen only toasts.
        waitForToast("请选择一种支付方式");

        tap(pay.findViewById(R.id.btn_zhifubao));
        waitUntil("the order's price", () -> "￥98.00".equals(text(pay, R.id.tv_price)));
        // A null status records answers without changing them, so this is Alipay's own reply here;
        // the test expects 5000 and nothing started, stored or paid.
        List<String> alipay = alipayAnswers(pay, null);
        tap(pay.findViewById(R.id.ll_pay));
        waitUntil("Alipay's answer", () -> !alipay.isEmpty());
        assertEquals("5000", alipay.get(0));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("", ShareUtils.getString(App.getContext(), "isPay", ""));
        assertEquals(0, completedVipOrders());
        assertFalse(me.paid);

        // This second install wraps the handler installed just before; status 9000 now turns the
        // same confirm into a success.
        alipayAnswers(pay, "9000");
        tap(pay.findViewById(R.id.ll_pay));
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("ok", ShareUtils.getString(App.getContext(), "isPay", ""));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void freeVersionIsRecordedForThatGradeAndSubject() {
        State.Account me = signIn("13900001512");
        NewVipPayActivity pay = choose("七年级", "数学");
        tap(pay.findViewById(R.id.btn_mfsy));
        tap(pay.findViewById(R.id.ll_pay));
        waitForToast("领取成功");
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("ok", ShareUtils.getString(App.getContext(), "isPay", ""));
        // The count is kept per grade and subject id: 七年级 数学 is 200 and 2 (see
        // SelectGradeAndSubjectActivityTest), and subject 1 of the same grade has none.
        assertEquals(1, server.countOf("free_buy:200:2", me));
        assertEquals(0, server.countOf("free_buy:200:1", me));
        // The free version shows up as one completed VIP order.
        assertEquals(1, completedVipOrders());
    }

    /** The free user's grade and subject choice, as SelectGradeAndSubjectActivity hands it on. */
    private NewVipPayActivity choose(String grade, String subject) {
        SelectGradeAndSubjectActivity select = launch(SelectGradeAndSubjectActivity.class);
        LinearLayout grades = select.findViewById(R.id.ll_grade);
        // The grade rows are filled in asynchronously, so tapping waits until the list has
        // children.
        waitUntil("the grades", () -> grades.getChildCount() > 0);
        tap(item(grades, grade));
        tap(item(select.findViewById(R.id.ll_subject), subject));
        tap(select.findViewById(R.id.commit));
        Intent next = nextStarted(select);
        assertEquals(NewVipPayActivity.class.getName(), next.getComponent().getClassName());
        return launch(NewVipPayActivity.class, next);
    }

    /**
     * Every child is cast to TextView, and a missing entry fails the test rather than returning
     * null.
     */
    private static TextView item(LinearLayout list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            if (text.equals(item.getText().toString())) return item;
        }
        throw new AssertionError("no " + text);
    }
}

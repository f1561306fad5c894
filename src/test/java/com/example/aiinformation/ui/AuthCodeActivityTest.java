/*
 * Robolectric tests of the SMS-code screen, run against the ServerTest server. open launches the
 * screen with a phone number and type 2, then waits until the server records a new code for that
 * number and keeps it in the code field. typeCode only sets the code field's text, so the screen
 * sends the code with no further click. The tests check where each login leads: a new number goes
 * to InputInformationActivity, and a known number goes to grade selection or MainActivity
 * depending on paid status. They also check the wrong-code toast, the countdown and resend, and
 * that a used code is refused.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;

import java.time.Duration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import server.State;

public class AuthCodeActivityTest extends ServerTest {
    /** 最近打开的验证码页收到的短信验证码 */
    private String code;
    /**
     * Set once on the main thread by the subscriber in usedCodeIsRefused, to the bean or the
     * error, and polled until it is not null.
     */
    private Object result;

    @Test
    public void newNumberBecomesAnAccount() {
        AuthCodeActivity screen = open("13912345678");
        // The number is shown with a +86 prefix and split 3-4-4.
        assertEquals("+86 139 1234 5678", text(screen, R.id.my_phone));
        typeCode(screen, code);

        Intent next = nextStarted(screen);
        assertEquals(InputInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13912345678", next.getStringExtra("phone"));
        State.Account account = server.state.byToken(ShareUtils.getString(App.getContext(), "token", ""));
        assertEquals("13912345678", account.phone);
        // The stored user_id must equal the new account's id. The -1 default would show that
        // nothing was stored.
        assertEquals(account.id, ShareUtils.getSInt(App.getContext(), "user_id", -1));
    }

    @Test
    public void knownNumberIsRoutedByVipLevel() {
        AuthCodeActivity free = open("13800138000");
        typeCode(free, code);
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), nextStarted(free).getComponent().getClassName());
        waitForToast("登录成功");
        // A free account stores isPay as an empty string. The null default separates that from a
        // missing key.
        assertEquals("", ShareUtils.getString(App.getContext(), "isPay", null));

        // The same number is marked paid and logs in again, this time routed to MainActivity with
        // isPay "ok".
        markPaid("13800138000");
        AuthCodeActivity paid = open("13800138000");
        typeCode(paid, code);
        assertEquals(MainActivity.class.getName(), nextStarted(paid).getComponent().getClassName());
        assertEquals("ok", ShareUtils.getString(App.getContext(), "isPay", null));
        assertEquals("13800138000", server.state.byToken(ShareUtils.getString(App.getContext(), "token", "")).phone);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        AuthCodeActivity screen = open("13912345678");
        // Picks whichever of two fixed codes differs from the one sent, so the code is wrong on
        // every run.
        typeCode(screen, code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused code creates no account for the number.
        assertNull(server.state.byPhone("13912345678"));
    }

    @Test
    public void resendAfterCountdownReplacesTheCode() {
        AuthCodeActivity screen = open("13912345678");
        String first = code;
        // The countdown text ends with a space, and the button stays disabled while it runs.
        assertEquals("倒计时 59 秒 ", text(screen, R.id.verification_code));
        assertFalse(screen.findViewById(R.id.verification_code).isEnabled());

        // Advancing the main looper clock by 60 seconds runs the countdown past its last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送验证码", text(screen, R.id.verification_code));
        assertTrue(screen.findViewById(R.id.verification_code).isEnabled());
        click(screen, R.id.verification_code);
        // The test waits until the server holds a code different from the first one.
        waitUntil("a second code", () -> !first.equals(server.lastSmsCode("13912345678")));

        // After a resend the first code is refused, and only the latest one is accepted.
        typeCode(screen, first);
        waitForToast("验证码错误");
        typeCode(screen, server.lastSmsCode("13912345678"));
        assertEquals(InputInformationActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /** 验证码只能用一次：登录用过的码再交一次被拒。 */
    @Test
    public void usedCodeIsRefused() {
        AuthCodeActivity screen = open("13800138000");
        typeCode(screen, code);
        nextStarted(screen);

        // The already-used code is sent again straight through the API, on the same schedulers the
        // app uses, so the answer arrives on the main thread.
        RetrofitFactory.getInstance().create(MyAPI.class).toRegister(code, "13800138000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean bean) {
                        result = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        result = e;
                    }
                });
        waitUntil("an answer", () -> result != null);
        assertTrue(result instanceof ResultException);
        // The server refuses the reused code with result code 405.
        assertEquals(405, ((ResultException) result).getCode());
    }

    /** 打开验证码页（同 RegisterActivity 进来时），等它发出的短信到达。 */
    private AuthCodeActivity open(String phone) {
        // The previous code is kept so a code left from an earlier open is not taken as this one.
        // It is null for a number that has never had an SMS.
        String before = server.lastSmsCode(phone);
        AuthCodeActivity screen = launch(AuthCodeActivity.class,
                new Intent(App.getContext(), AuthCodeActivity.class).putExtra("phone", phone).putExtra("type", 2));
        waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        code = server.lastSmsCode(phone);
        return screen;
    }

    private static void typeCode(AuthCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.mnPasswordEditText)).setText(code);
    }
}

/*
 * Tests the password sign-in screen and the route to SMS sign-in. The first test takes the login
 * button through its checks in order: an empty account, an empty password, a wrong password (which
 * must start no activity), and then the right password. After the right password the next screen
 * opens, and the saved token must map on the server to the typed phone. The second test follows
 * the phone-login link and shows that typing a number opens the code screen with that number.
 */
package com.example.aiinformation.ui.personal_centers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.AuthCodeActivity;
import com.example.aiinformation.ui.PhoneLoginActivity;
import com.example.aiinformation.ui.SelectGradeAndSubjectActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;

public class PassWordLoginActivityTest extends ServerTest {

    @Test
    public void passwordSignsInAndEmptyOrWrongFieldsAreRefused() {
        PassWordLoginActivity screen = launch(PassWordLoginActivity.class,
                new Intent(App.getContext(), PassWordLoginActivity.class).putExtra("phone", "13800138000"));
        // The phone passed in as an extra pre-fills the account field.
        assertEquals("13800138000", text(screen, R.id.acount));

        type(screen, R.id.acount, "");
        click(screen, R.id.login);
        waitForToast("请输入账号");
        type(screen, R.id.acount, "13800138000");
        click(screen, R.id.login);
        waitForToast("请输入密码");

        type(screen, R.id.password, "654321");
        click(screen, R.id.login);
        waitForToast("账号或密码错误");
        // A refused login must not start any activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.password, "123456");
        click(screen, R.id.login);
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        waitForToast("登录成功");
        // The token saved locally must be one the server maps back to this account's phone.
        assertEquals("13800138000", server.state.byToken(ShareUtils.getString(App.getContext(), "token", "")).phone);
    }

    @Test
    public void phoneLoginLeadsToTheSmsFlow() {
        PassWordLoginActivity screen = launch(PassWordLoginActivity.class);
        click(screen, R.id.PhoneLogin);
        Intent next = nextStarted(screen);
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        PhoneLoginActivity phoneLogin = launch(PhoneLoginActivity.class, next);
        type(phoneLogin, R.id.phone, "13800138000");
        // No button is clicked here: typing the number alone is expected to start the code screen.
        Intent sms = nextStarted(phoneLogin);
        assertEquals(AuthCodeActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13800138000", sms.getStringExtra("phone"));
    }

    /**
     * Sets the text directly, which fires the field's text watchers just as typing would.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

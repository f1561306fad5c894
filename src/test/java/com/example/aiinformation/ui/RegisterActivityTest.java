/*
 * Tests the sign-in entry screen: the privacy popup that returns on window focus until agreed, the
 * undimmed window of a user who already agreed, and the camera request for face login. It also
 * tests how a typed phone number is routed to an SMS code or to password login. Typing alone
 * triggers the check and routing; no button is tapped. The last test calls the static isPhone
 * directly on accepted and rejected numbers.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.personal_centers.PassWordLoginActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class RegisterActivityTest extends ServerTest {

    @Test
    public void privacyPopupComesBackUntilAgreed() {
        // Built with a controller instead of launch so window focus can be toggled; the popup
        // shows on focus, not on creation.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        controller.windowFocusChanged(true);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.text_xieyi).performClick();
        // Opening the agreement starts H5Activity but leaves the popup up; only agreeing dismisses
        // it.
        Intent h5 = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.btn_tongyi).performClick();
        assertFalse(popup.isShowing());
        // After agreeing, regaining focus shows no popup, and neither does a new instance below,
        // so the agreement outlives the activity.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        assertFalse(latestPopup().isShowing());

        Robolectric.buildActivity(RegisterActivity.class).setup().windowFocusChanged(true);
        assertFalse(latestPopup().isShowing());
    }

    /** Agreed before: no popup, and the screen is not dimmed for it. */
    @Test
    public void agreedUserSeesTheScreenUndimmed() {
        // A stored type of 1 counts as agreement already given, so no popup dims the window and
        // alpha stays 1.
        ShareUtils.putInt(App.getContext(), "type", 1);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().windowFocusChanged(true).get();
        assertEquals(1f, register.getWindow().getAttributes().alpha, 0f);
    }

    /** Location granted, camera not: face login asks for the camera. */
    @Test
    public void faceLoginAsksForTheCamera() {
        // Only location is granted, so the request names the camera alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.faceLogin);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(register).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void unknownNumberLeadsToSmsCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Setting the text alone sends the screen to AuthCodeActivity for a number the server does
        // not know.
        type(register, "13912345678");
        Intent next = nextStarted(register);
        assertEquals(AuthCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13912345678", next.getStringExtra("phone"));
    }

    @Test
    public void registeredNumberLeadsToPasswordLogin() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, "13800138000");
        Intent next = nextStarted(register);
        assertEquals(PassWordLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("phone"));
        // A registered number also finishes the register screen.
        assertTrue(register.isFinishing());
    }

    @Test
    public void invalidNumberSendsNothing() throws InterruptedException {
        RegisterActivity register = launch(RegisterActivity.class);
        // Prefix 12 fails isPhone; the loop idles the main looper for about 500 ms with real
        // sleeps, so any late reply would arrive before the check that nothing started.
        type(register, "12912345678");
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void phonePatternAcceptsOnlyElevenDigitMobilePrefixes() {
        // Accepted: eleven digits with prefixes such as 130, 145, 149, 150, 159, 166, 170, 178,
        // 189, 198 and 199.
        String[] good = {"13012345678", "14512345678", "14912345678", "15012345678", "15912345678",
                "16612345678", "17012345678", "17812345678", "18912345678", "19812345678", "19912345678"};
        // Rejected: ten and twelve digits, prefixes 120, 146, 154, 165, 172 and 197, a trailing
        // letter, a leading 2 and the empty string.
        String[] bad = {"1381234567", "138123456789", "12012345678", "14612345678", "15412345678",
                "16512345678", "17212345678", "19712345678", "1381234567a", "23812345678", ""};
        for (String phone : good) assertTrue(phone, RegisterActivity.isPhone(phone));
        for (String phone : bad) assertFalse(phone, RegisterActivity.isPhone(phone));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(RegisterActivity register, String phone) {
        ((EditText) register.findViewById(R.id.phone)).setText(phone);
    }
}

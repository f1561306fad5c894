/*
 * Checks the double-back exit of MainActivity. A first back press must only show the 再按一次退出程序
 * toast, and a second press right after must finish and remove the app task registered with the
 * shadow ActivityManager.
 */
package com.example.aiinformation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ExitAppTest extends ServerTest {

    @Test
    public void secondBackWithinTwoSecondsRemovesTheAppsTasks() {
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // The single fake task is what the second press is expected to finish and remove.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));

        back(main);
        waitForToast("再按一次退出程序");
        assertFalse(shadowOf(task).isFinishedAndRemoved());
        // Clears the recorded toasts between the two presses.
        ShadowToast.reset();
        back(main);
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    /**
     * Sends both the down and the up event, a full key press.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}

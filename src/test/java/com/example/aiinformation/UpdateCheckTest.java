/*
 * Drives MainActivity against the test server to check the app's version check. publish edits the
 * server's seeded version record. Each test then looks for the fragment tagged UpdateFragment,
 * either at launch or after the system_setup item on the My tab is clicked. The second test first
 * expects the up-to-date toast and no dialog, and only after publish does the same click open the
 * dialog.
 */
package com.example.aiinformation;

import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.fragments.main.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.ArrayList;

public class UpdateCheckTest extends ServerTest {

    @Test
    public void newerVersionOpensTheUpdateDialogAtStart() {
        signIn("13800138000");
        publish("2");
        MainActivity main = launch(MainActivity.class);
        // updateDialog looks the fragment up by tag, so the wait ends as soon as the fragment
        // manager holds it.
        waitUntil("the update dialog", () -> updateDialog(main) != null);

        View dialog = updateDialog(main).getView();
        withText(dialog, "立即更新").performClick();
        // withText returns null until some view in the dialog shows the completion text, so this
        // waits for the download to finish.
        waitUntil("the download", () -> withText(dialog, "下载完成") != null);
    }

    @Test
    public void manualCheckFromMyTab() {
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        waitUntil("the My tab", () -> myFragment(main) != null);

        myFragment(main).getView().findViewById(R.id.system_setup).performClick();
        waitForToast("已是最新版本");
        // Null here means the up-to-date path added no fragment under the UpdateFragment tag.
        assertNull(updateDialog(main));

        publish("2");
        myFragment(main).getView().findViewById(R.id.system_setup).performClick();
        waitUntil("the update dialog", () -> updateDialog(main) != null);
    }

    /** 服务器发布新版本（versionCode）。 */
    private void publish(String verCode) {
        // Changes ver_code inside the seeded version object itself, so requests later in the same
        // test read the published value.
        server.seed("version").getAsJsonObject().addProperty("ver_code", verCode);
    }

    private static Fragment updateDialog(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
    }

    /** 显示（含有）这段文字的视图，没有时为 null。 */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static MyFragment myFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible MyFragment counts, so a MyFragment that is in the manager but not
            // visible is skipped.
            if (f instanceof MyFragment && f.isVisible()) return (MyFragment) f;
        }
        return null;
    }
}

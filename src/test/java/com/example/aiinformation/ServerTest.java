package com.example.aiinformation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.FakeServer;
import server.State;

/** Base of the tests that run the app against the server replacement, on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    static {
        // Retrofit picks its platform once, from java.vm.name. Told it runs on Dalvik, as on a device, it hands
        // Call.enqueue results to the main thread (the screens toast there); the JVM name is put back at once.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    protected FakeServer server;

    @Before
    public void startServer() throws Exception {
        server = FakeServer.start();
        // ButterKnife lets one click through per frame (a static flag set back by a posted runnable);
        // a test that ended between the two would leave it shut for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.shutdown();
        // a group's points wait on the bus as a sticky event until their screen takes them; none is left for the next test
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Signs an account in as a login does: the server issues the token, the app stores it. */
    protected State.Account signIn(String phone) {
        synchronized (server) {
            State.Account account = server.state.byPhone(phone);
            if (account == null) {
                account = server.state.create();
                account.phone = phone;
                account.profile_done = true;
            }
            App.saveToken(server.state.login(account));
            return account;
        }
    }

    /** Makes the account an annual member. Only tests may: nothing in the app or the server marks anyone paid. */
    protected void markPaid(String phone) {
        synchronized (server) {
            server.state.byPhone(phone).paid = true;
        }
    }

    /** Takes the free version of the subjects (ids joined by ",") of a grade, as VipActivity and NewVipPayActivity do. */
    protected static void takeFreeVersion(String grade, String subjects) {
        RetrofitFactory.getInstance().create(VipAPI.class).free_buy(grade, subjects).toBlocking().first();
    }

    /** Runs the main looper until the condition holds, as the screen would get there by itself. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(App.getContext(), type));
    }

    /** The next screen the activity opened, waited for. */
    protected Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("a screen to open", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}

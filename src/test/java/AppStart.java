/*
 * Drives the real screens in one test. launchSplash starts SplishActivity with a launcher intent
 * and presses begin. follow builds each activity the current one started until none is left.
 * settle lets the server's replies reach the main looper between steps. The account 13800138000
 * logs in with a password, picks 七年级 数学, takes the free version and walks the main tabs; a second
 * launch shows where a returning user lands. show and showTabs print the visible text gathered by
 * collect.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.SplishActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;


/**
 * The start (README: mvn -B test -Pstart): runs the server replacement on this machine, points the app
 * at it, launches the launcher as the home screen does, follows the screens the app opens and prints
 * what each shows. Kept out of the normal test run.
 */
public class AppStart extends ServerTest {
    @Test
    public void start() throws Exception {
        System.out.println("== A new user opens the app and signs in with the seeded account");
        Activity register = follow(launchSplash());
        // The password-login button opens the login screen, which follow then builds.
        register.findViewById(R.id.passwordLogin).performClick();
        Activity login = follow(register);
        ((EditText) login.findViewById(R.id.acount)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login).performClick();

        System.out.println("== The free user chooses 七年级 数学 and takes the free version");
        Activity select = follow(login);
        // pick settles first, so the grade and subject lists filled from the server's reply are
        // populated before their children are searched.
        pick(select.findViewById(R.id.ll_grade), "七年级");
        pick(select.findViewById(R.id.ll_subject), "数学");
        select.findViewById(R.id.commit).performClick();
        Activity pay = follow(select);
        pay.findViewById(R.id.btn_mfsy).performClick();
        // Lets the work started by the free-version click finish on the main looper before ll_pay
        // is pressed.
        settle();
        pay.findViewById(R.id.ll_pay).performClick();
        showTabs(follow(pay));

        System.out.println("== The app opens again");
        showTabs(follow(launchSplash()));
    }

    private static void pick(ViewGroup list, String text) throws InterruptedException {
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must be a TextView; each one whose text matches exactly is clicked, so
            // duplicate labels each get a click.
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) list.getChildAt(i).performClick();
        }
    }

    private static void showTabs(Activity main) throws InterruptedException {
        BottomNavigationView navigation = main.findViewById(R.id.mNavigation);
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            settle();
            Fragment tab = null;
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                // If several fragments are visible, the last one in the fragment manager's list is
                // reported.
                if (f.isVisible()) tab = f;
            }
            System.out.println("-- tab " + navigation.getMenu().getItem(i).getTitle() + ": "
                    + (tab == null ? "(none)" : tab.getClass().getSimpleName()));
            if (tab != null) System.out.println("   " + texts(tab.getView()));
        }
    }

    private static Activity launchSplash() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(App.getContext().getPackageName(), SplishActivity.class.getName());
        // setup runs the activity through create, start and resume, as a launch from the home
        // screen would.
        Activity splash = Robolectric.buildActivity(SplishActivity.class, home).setup().get();
        show(splash);
        // the screens the last visit opened and nobody followed (the family-education tab's interests) are gone
        while (shadowOf(splash).getNextStartedActivity() != null) ;
        // Pressing begin starts the next screen, which the caller's follow picks up.
        splash.findViewById(R.id.begin).performClick();
        return splash;
    }

    /** Opens each screen the previous one started, until one starts no other. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity activity) throws Exception {
        settle();
        Intent next;
        // getNextStartedActivity removes each intent it returns. Only the newest built activity is
        // asked, so a second screen started by an earlier one is left unfollowed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            show(activity);
        }
        return activity;
    }

    private static void settle() throws InterruptedException {
        // One hundred idle passes, each followed by 10 ms of sleep, give background work about a
        // second to post its results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void show(Activity activity) {
        System.out.println("-> " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped along with their children, so only text a user
        // could see is printed, in depth-first order.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}

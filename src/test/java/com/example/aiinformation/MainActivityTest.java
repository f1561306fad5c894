/*
 * Runs MainActivity for a signed-in account and checks which fragment is visible. Each
 * bottom-navigation item must bring up its own fragment, and a ToUserInforEvent must end on the PK
 * tab even when an earlier, destroyed MainActivity existed.
 */
package com.example.aiinformation;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.event.ToUserInforEvent;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.fragments.new_main.NewAiFragment;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;
import com.example.aiinformation.fragments.new_main.NewPkFragment;
import com.example.aiinformation.fragments.others.MyTaskFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {
    @Test
    public void eachBottomTabShowsItsFragment() {
        signIn("13900000003");
        MainActivity main = launch(MainActivity.class);
        BottomNavigationView navigation = main.findViewById(R.id.mNavigation);
        // The two arrays are read by the same index, so ids[i] must select fragments[i]; e.g.
        // action_task must show MyTaskFragment.
        int[] ids = {R.id.action_home, R.id.action_knowledge, R.id.action_explore, R.id.action_task, R.id.action_shorthand};
        Class<?>[] fragments = {NewAiFragment.class, NewEducationFragment.class, NewPkFragment.class, MyTaskFragment.class, MyFragment.class};
        for (int i = 0; i < ids.length; i++) {
            navigation.setSelectedItemId(ids[i]);
            Class<?> expected = fragments[i];
            // Polls the main looper for up to 15 seconds until the expected fragment is the
            // visible one.
            waitUntil(expected.getSimpleName(), () -> expected.isInstance(visible(main)));
        }
    }

    /** A main screen that was closed leaves the events to the open one (the task tab's PK task posts this one). */
    @Test
    public void aClosedMainScreenNoLongerTakesEvents() {
        signIn("13900000003");
        // A first instance goes through its whole lifecycle to destroy before the instance under
        // test starts.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = launch(MainActivity.class);
        long posted = System.currentTimeMillis();
        EventBus.getDefault().post(new ToUserInforEvent());
        // 切换在 500 ms 后到；多等一会儿，两个页面的都到了
        waitUntil("the PK tab", () -> visible(main) instanceof NewPkFragment && System.currentTimeMillis() - posted > 1500);
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}

/*
 * Checks that the first visit to the education tab asks for interests, refuses to save none, saves
 * one and then stops asking. openEducationTab selects the tab and, while waiting for six
 * recommended courses, drains every started activity, keeping any InterestActivity intent. A later
 * visit that returns null shows the question was not asked again, and the saved interest moves its
 * course to the top of the recommendations.
 */
package com.example.aiinformation.ui.family_education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InterestActivityTest extends ServerTest {

    /** Opens the education tab and returns the InterestActivity it asked for, or null once the home is loaded without one. */
    private Intent openEducationTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_knowledge);
        Intent[] asked = new Intent[1];
        waitUntil("the education home", () -> {
            Intent next;
            // Every poll empties the queue of started activities, so the InterestActivity intent
            // is found even if others were started with it.
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (InterestActivity.class.getName().equals(next.getComponent().getClassName())) asked[0] = next;
            }
            // The education home counts as loaded at six recommended rows; if no request was seen
            // by then, null is returned.
            return Rows.count(recommended(main)) == 6;
        });
        return asked[0];
    }

    private static RecyclerView recommended(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first NewEducationFragment that has a view, or null if there is none
            // yet.
            if (f instanceof NewEducationFragment && f.getView() != null) return f.getView().findViewById(R.id.recommendRc);
        }
        return null;
    }

    @Test
    public void firstVisitAsksForInterestsUntilOneIsSaved() {
        signIn("13900000013");
        Intent ask = openEducationTab(launch(MainActivity.class));
        InterestActivity interest = launch(InterestActivity.class, ask);
        RecyclerView grid = interest.findViewById(R.id.interestRc);
        // Four interests are offered.
        waitUntil("the interests", () -> Rows.count(grid) == 4);

        click(interest, R.id.ok_btn);
        waitForToast("请选择至少一个感兴趣的知识");

        // 点两下又取消了
        Rows.row(grid, 0).findViewById(R.id.interest_bg).performClick();
        // Clicking the same tile a second time unselects it, leaving nothing chosen.
        Rows.row(grid, 0).findViewById(R.id.interest_bg).performClick();
        // Clearing toasts means the second refusal must show its own toast.
        ShadowToast.reset();
        click(interest, R.id.ok_btn);
        waitForToast("请选择至少一个感兴趣的知识");
        assertFalse(interest.isFinishing());

        // 选“心理成长”
        Rows.row(grid, 2).findViewById(R.id.interest_bg).performClick();
        click(interest, R.id.ok_btn);
        waitUntil("the interests to be saved", interest::isFinishing);
        // Saving stores "ok" under interestselectok, which the next visit reads.
        assertEquals("ok", ShareUtils.getString(App.getContext(), "interestselectok", ""));

        // 再进来不再问，推荐里心理成长的课（课程 3）排在最前
        MainActivity again = launch(MainActivity.class);
        // The second visit starts no InterestActivity.
        assertEquals(null, openEducationTab(again));
        Rows.click(recommended(again), 0);
        // The saved interest puts course 3 first among the recommendations.
        assertEquals("3", nextStarted(again).getStringExtra("id"));
    }
}

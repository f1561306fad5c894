/*
 * Robolectric tests of the education tab in MainActivity, run against the server that ServerTest
 * provides. openHome signs in and stores the interestselectok flag. It then selects the knowledge
 * item in the bottom bar and waits for the tab's view and for two lesson rows. Last, it drains the
 * started-activity queue so the intents each test checks come only from its own clicks. Every test
 * calls openHome first, because fragment and list read the main and home fields it sets. The tests
 * count list rows, click rows and views to check the screen and extras each opens, reload the
 * lists, and rebind a lesson row.
 */
package com.example.aiinformation.fragments.new_main;

import static com.example.aiinformation.Rows.rebound;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.family_education.FamilyCourseActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.ui.family_education.SearchActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class NewEducationFragmentTest extends ServerTest {

    /**
     * Set by openHome; fragment and list dereference it, so they are only usable after openHome
     * has run.
     */
    private MainActivity main;
    private View home;

    /** The education tab of a user who has already picked interests, with all three requests answered. */
    private void openHome() {
        signIn("13900000012");
        ShareUtils.putString(App.getContext(), "interestselectok", "ok");
        main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_knowledge);
        // The fragment is looked up again on each poll because the tab can be added after the
        // selection call returns. The view is checked too, since the fragment can exist before its
        // view is created.
        waitUntil("the education tab", () -> fragment() != null && fragment().getView() != null);
        home = fragment().getView();
        // Two lesson rows mark the point where the tab's data is bound. After this the other lists
        // are counted without waiting.
        waitUntil("the lesson lists", () -> Rows.count(list(R.id.lessonMainRc)) == 2);
        // The loop body is empty on purpose. Each call removes one intent from the shadow's queue,
        // so the loop ends when the queue is empty. The first nextStarted in a test then returns
        // an intent that test caused.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens other tabs opened on the way
        }
    }

    /**
     * Returns the first NewEducationFragment attached to the support manager, or null while the
     * tab has not been added.
     */
    private NewEducationFragment fragment() {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewEducationFragment) return (NewEducationFragment) f;
        }
        return null;
    }

    /**
     * Searches only below the tab's root view, so ids are resolved within this tab. home is null
     * before openHome.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    @Test
    public void homeShowsItsListsAndEachItemOpensItsScreen() {
        openHome();
        assertEquals(3, Rows.count(list(R.id.mAccountRc)));
        assertEquals(3, Rows.count(list(R.id.free_trial_rc)));
        assertEquals(4, Rows.count(list(R.id.new_lesson_rc)));
        assertEquals(6, Rows.count(list(R.id.recommendRc)));

        // 免费专区按播放量：第一条是课程 2
        Rows.click(list(R.id.free_trial_rc), 0);
        Intent free = nextStarted(main);
        assertEquals(VideoPlayerActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("2", free.getStringExtra("id"));

        // Row 1 of the category list passes the category's name, not an id, to
        // FamilyCourseActivity.
        Rows.click(list(R.id.mAccountRc), 1);
        Intent category = nextStarted(main);
        assertEquals(FamilyCourseActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("亲子沟通", category.getStringExtra("name"));

        Rows.click(list(R.id.recommendRc), 0);
        assertEquals("1", nextStarted(main).getStringExtra("id"));

        // The ad1 view also opens a course, here with id 2, like the first free-trial row.
        home.findViewById(R.id.ad1).performClick();
        assertEquals("2", nextStarted(main).getStringExtra("id"));

        // 轮播：action_type 1 开播放页，3 开网页，2 在这一页什么也不做
        ViewPager banners = home.findViewById(R.id.mViewPager);
        // The pager's children are visited in view order, which need not match the banner data
        // order. Results therefore go into a set and are compared without order. A banner that
        // starts nothing adds no entry, which is why two entries are expected.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            // Runs posted work on the main looper so a click handler that defers its startActivity
            // has finished before the queue is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                // Each key is the class name plus the id extra, or the h5_url extra when there is
                // no id. A player banner and a web banner thus give distinct keys.
                opened.add(next.getComponent().getClassName() + " " + (next.hasExtra("id") ? next.getStringExtra("id") : next.getStringExtra("h5_url")));
            }
        }
        Set<String> expected = new HashSet<>();
        expected.add(VideoPlayerActivity.class.getName() + " 1");
        expected.add(H5Activity.class.getName() + " " + server.url("web/banner/2"));
        assertEquals(expected, opened);

        home.findViewById(R.id.edt_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.findViewById(R.id.to_more_free).performClick();
        Intent more = nextStarted(main);
        assertEquals(MoreDataActivity.class.getName(), more.getComponent().getClassName());
        // The more link of the free area passes tag "100" as a string extra.
        assertEquals("100", more.getStringExtra("tag"));
    }

    @Test
    public void pullToRefreshAndLoadMoreReloadTheListsInPlace() {
        openHome();
        SmartRefreshLayout refresh = home.findViewById(R.id.mRefresh);
        for (int round = 0; round < 2; round++) {
            // The adapter instance is kept before the request. A different instance afterwards
            // shows the lessons were rebound, so the wait ends only after the reload.
            RecyclerView.Adapter<?> before = list(R.id.lessonMainRc).getAdapter();
            // Round 0 refreshes and round 1 loads more. Both rounds expect the first load's
            // counts, 6 and 2, so load-more replaces the lists instead of appending to them.
            if (round == 0) refresh.autoRefresh(); else refresh.autoLoadMore();
            waitUntil("the lesson lists again", () -> list(R.id.lessonMainRc).getAdapter() != before);
            assertEquals(6, Rows.count(list(R.id.recommendRc)));
            assertEquals(2, Rows.count(list(R.id.lessonMainRc)));
        }
    }

    @Test
    public void lessonListOpensItsPage() {
        openHome();
        // The button in lesson row 1, the second lesson, is expected to open a web page for id 2.
        // Its URL carries the token stored at sign-in.
        Rows.row(list(R.id.lessonMainRc), 1).findViewById(R.id.lesson_btn).performClick();
        Intent page = nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.app.example/app_web/v1/lesson?accessusertoken="
                + ShareUtils.getString(App.getContext(), "token", "") + "&&id=2", page.getStringExtra("h5_url"));
    }

    /** A lesson row reused for another lesson lists only that lesson's courses. */
    @Test
    public void aReusedLessonRowListsOnlyItsOwnCourses() {
        openHome();
        RecyclerView lessons = list(R.id.lessonMainRc);
        // The course count of row 1 as it is first bound is the reference value.
        int courses = Rows.count(Rows.row(lessons, 1).findViewById(R.id.lesson_rc));
        // Per the javadoc, Rows.rebound makes a lesson row hold another lesson. A row rebound to
        // lesson 1 must show the same count, so no courses from the lesson it held before may
        // remain.
        assertEquals(courses, Rows.count(rebound(lessons, R.layout.lesson_item_main, 0, 1).findViewById(R.id.lesson_rc)));
    }
}

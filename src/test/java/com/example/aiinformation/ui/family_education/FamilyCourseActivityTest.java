/*
 * Tests the course category screen opened with a category name: three tabs with the named one
 * selected, a title that follows the selected tab, and a tab's courses opening the player. A
 * second test empties the server's categories to check that the screen still completes without
 * tabs. courseList finds the CourseTabFragment whose "id" argument matches the category and
 * returns its course list.
 */
package com.example.aiinformation.ui.family_education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.family_education.CourseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FamilyCourseActivityTest extends ServerTest {

    @Test
    public void categoryOpensOnItsTabWithItsCourses() {
        signIn("13900000014");
        // 首页分类“亲子沟通”打开的样子
        Intent intent = new Intent(App.getContext(), FamilyCourseActivity.class).putExtra("name", "亲子沟通");
        FamilyCourseActivity activity = launch(FamilyCourseActivity.class, intent);
        TabLayout tabs = activity.findViewById(R.id.course_tab);
        waitUntil("the category tabs", () -> tabs.getTabCount() == 3);
        // The name 亲子沟通 selects the tab at position 1 of 3.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("亲子沟通", text(activity, R.id.title));

        // 亲子沟通的课程，新课在前：5、2
        RecyclerView courses = courseList(activity, 2);
        waitUntil("the category's courses", () -> Rows.count(courses) == 2);
        // The newest course, 5, is the first row, and its id is passed to the player.
        Rows.click(courses, 0);
        Intent player = nextStarted(activity);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("5", player.getStringExtra("id"));

        tabs.getTabAt(2).select();
        // Selecting the third tab changes the title to that category's name.
        assertEquals("心理成长", text(activity, R.id.title));
    }

    /** 服务器一个分类也没有：页面没有标签，回调照常走完（不抛空指针）。 */
    @Test
    public void noCategoriesLeaveAnEmptyTabRow() {
        signIn("13900000014");
        JsonArray categories = server.seed("course_categories").getAsJsonArray();
        while (categories.size() > 0) categories.remove(0);
        Intent intent = new Intent(App.getContext(), FamilyCourseActivity.class).putExtra("name", "亲子沟通");
        FamilyCourseActivity activity = launch(FamilyCourseActivity.class, intent);
        // The screen logs under tag "1777"; once any entry exists none may start with onError.
        waitUntil("the reply", () -> !ShadowLog.getLogsForTag("1777").isEmpty());
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("1777")) assertFalse(log.msg, log.msg.startsWith("onError"));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.course_tab)).getTabCount());
        assertEquals("亲子沟通", text(activity, R.id.title));
    }

    private RecyclerView courseList(FamilyCourseActivity activity, int categoryId) {
        // A one-element array lets the lambda hand the list it found back out.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil("the tab of category " + categoryId, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                View view = f.getView();
                // A tab fragment without a view yet is skipped; the lookup is repeated until the
                // one whose "id" argument matches has its view.
                if (f instanceof CourseTabFragment && view != null && f.getArguments().getInt("id") == categoryId) {
                    found[0] = view.findViewById(R.id.courseRc);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}

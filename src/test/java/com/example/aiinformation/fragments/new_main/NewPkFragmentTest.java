/*
 * Robolectric tests of the PK tab, using PkTest's game, meAsClient and player helpers to seed
 * match data before MainActivity launches. openPkTab waits until the home tab has stored
 * mission_gradeId, selects the explore item, and polls for the NewPkFragment's view. rows measures
 * and lays out a list at a fixed width with unbounded height so all its rows are attached. It then
 * flattens each row into its visible texts joined by "|", the form the assertions compare. The
 * first test checks stats, rankings, records and the extras of the start button. The second checks
 * that recycled holders in the ranking and record lists show only their own position's data.
 */
package com.example.aiinformation.fragments.new_main;

import static com.example.aiinformation.Rows.rebound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.adapter.BangAdapter;
import com.example.aiinformation.adapter.PkDataAdapter;
import com.example.aiinformation.ui.pk.PkTest;
import com.example.aiinformation.ui.pk.SelectPkInforActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NewPkFragmentTest extends PkTest {

    /**
     * F1: the PK tab shows my dan, points, stars, win rate and wins, the latest wins, the grade ranking (the surge ranking on its
     * tab, all places under 更多), my place and my records; 开始PK opens the choice of a point for my grade.
     */
    @Test
    public void pkTabShowsMyStatsRankingsAndRecords() {
        game(meAsClient(), 5, 10, player("小华"), 2, 10);
        MainActivity main = launch(MainActivity.class);
        View pk = openPkTab(main);
        // The stats arrive asynchronously, so the test waits on the points text, leading space
        // included. The other stat views are read once it has changed.
        waitUntil("my stats", () -> " 20分".equals(text(pk, R.id.tv_level)));
        assertEquals("破碎勋章", text(pk, R.id.tv_dan));
        assertEquals("100%", text(pk, R.id.win_rate));
        assertEquals("1场", text(pk, R.id.win_number));
        assertEquals(View.VISIBLE, pk.findViewById(R.id.start1).getVisibility());
        assertEquals(View.INVISIBLE, pk.findViewById(R.id.start2).getVisibility());
        assertEquals("我的排名：第4名", text(pk, R.id.bangInfor));
        // The ticker's first child is read without flipping it.
        assertEquals("小明 战胜了 小华", text(((ViewGroup) pk.findViewById(R.id.view_flipper)).getChildAt(0), R.id.win_name));
        List<String> grade = rows(pk, R.id.gradeOrSurgeRc);
        assertEquals("小红|不屈白银|70%|14场", grade.get(0));
        // Index 3 is the signed-in user's row, matching the fourth place in bangInfor.
        assertEquals("小明|破碎勋章|100%|1场", grade.get(3));
        String record = rows(pk, R.id.pkInforRc).get(0);
        // Only the two ends of the record row are fixed; the fields between them are not compared.
        assertTrue(record, record.startsWith("小华|") && record.endsWith("|5/5 50s|成功"));

        // surgeNumber swaps the same RecyclerView to the other ranking, so rows is read again
        // instead of reusing the grade list.
        pk.findViewById(R.id.surgeNumber).performClick();
        assertEquals("小刚|英勇黄铜|46%|6场", rows(pk, R.id.gradeOrSurgeRc).get(0));
        pk.findViewById(R.id.moreData).performClick();
        // In the full ranking a row gains a leading place number. Waiting for a complete row
        // string confirms the longer list replaced the short one.
        waitUntil("the whole ranking", () -> rows(pk, R.id.gradeOrSurgeRc).contains("5|小华|破碎勋章|0%|0场"));

        pk.findViewById(R.id.beginPk).performClick();
        Intent select = nextStarted(main);
        assertEquals(SelectPkInforActivity.class.getName(), select.getComponent().getClassName());
        // All four extras are strings, so getStringExtra is used even for numeric values.
        assertEquals("201", select.getStringExtra("gradeId"));
        assertEquals("2", select.getStringExtra("subject_id"));
        assertEquals("20", select.getStringExtra("dan"));
        assertEquals("200", select.getStringExtra("allGradeId"));
    }

    /** Rows reused for a top-three place show its medal, not a rank number left from their last row. */
    @Test
    public void reusedRowsOfTheTopThreeShowTheirMedal() {
        game(meAsClient(), 5, 10, player("小华"), 2, 10);
        MainActivity main = launch(MainActivity.class);
        View pk = openPkTab(main);
        RecyclerView records = pk.findViewById(R.id.pkInforRc);
        waitUntil("my record", () -> Rows.count(records) == 1);
        pk.findViewById(R.id.moreData).performClick();
        RecyclerView ranking = pk.findViewById(R.id.gradeOrSurgeRc);
        // Both conditions are needed: the list first holds the short ranking, so five rows of a
        // BangAdapter show that the full list is in place.
        waitUntil("the whole ranking", () -> ranking.getAdapter() instanceof BangAdapter && Rows.count(ranking) == 5);
        // Per the javadoc, a holder that showed a numbered place is rebound to first place. The
        // medal must then be visible and the number gone.
        View first = rebound(ranking, R.layout.bang_item, 4, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_top).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.number).getVisibility());

        // six rows of the record, shown twice: the second time the first rows take holders that later rows used
        PkDataAdapter adapter = (PkDataAdapter) records.getAdapter();
        // Five copies of the first record are appended through the adapter's mDataList, giving six
        // identical records.
        for (int i = 0; i < 5; i++) adapter.add(adapter.mDataList.get(0));
        adapter.notifyDataSetChanged();
        // This layout pass exists only to fill the holder pool. After the next notify, the first
        // rows are bound with holders that later rows used.
        rows(pk, R.id.pkInforRc);
        adapter.notifyDataSetChanged();
        List<String> shown = rows(pk, R.id.pkInforRc);
        assertEquals(shown.get(0), shown.get(1));
        assertEquals(shown.get(0), shown.get(2));
        // The first three rows show a medal image and no place text, so their strings match. The
        // fourth shows "4" as a visible TextView, which becomes its prefix.
        assertEquals("4|" + shown.get(0), shown.get(3));
    }

    /** The PK tab, chosen in the bottom bar once the home tab has its subject. */
    private View openPkTab(MainActivity main) {
        // Waits for the subject the home tab stores, so the PK tab reads a grade once it opens.
        waitUntil("the home tab's subject", () -> !ShareUtils.getString(main, "mission_gradeId", "").isEmpty());
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_explore);
        // A one-element array lets the lambda hand back the view it found, since a captured local
        // must be effectively final.
        View[] found = new View[1];
        waitUntil("PK tab", () -> (found[0] = pkView(main)) != null);
        return found[0];
    }

    /**
     * Returns the first NewPkFragment's view. This can be null while the fragment exists but has
     * no view yet, and the poll then continues.
     */
    private static View pkView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewPkFragment) return f.getView();
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Each shown row of a list: the texts of its views, joined by "|". */
    private static List<String> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact width of 1080 and an unspecified height make the RecyclerView lay out every
        // row, not just those fitting a screen. Without this pass, getChildCount could be lower or
        // zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder into) {
        // Only visible TextViews add text, so a row whose place number is hidden leaves no empty
        // field for it.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // The bar goes only between texts. A row with no visible text gives "", and one with a
            // single text has no bar.
            if (into.length() > 0) into.append('|');
            into.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }
}

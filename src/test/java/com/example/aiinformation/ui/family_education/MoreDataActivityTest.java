/*
 * Tests the paged course list that opens from a search keyword or a tag: two rows per page, loaded
 * by pulling up. It covers a keyword trimmed before searching, a second pull while a page is
 * loading, a search with no matches and a free-trial list whose last page stops further requests.
 * loadMore pulls up once and waits for an exact row count. One test holds back the RxJava IO
 * scheduler, so resetRx restores it after each test.
 */
package com.example.aiinformation.ui.family_education;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.Rows;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class MoreDataActivityTest extends ServerTest {

    /** Pulls up once and waits until the list has the expected rows. */
    private void loadMore(MoreDataActivity activity, int rows) {
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefresh)).autoLoadMore();
        RecyclerView list = activity.findViewById(R.id.courseRc);
        // The wait is for an exact total, so a page added twice or not at all never satisfies it.
        waitUntil(rows + " rows", () -> Rows.count(list) == rows);
    }

    @Test
    public void searchListsMatchingCoursesPageByPage() {
        signIn("13900000015");
        SearchActivity search = launch(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText(" 孩子 ");
        // The keyword is submitted with the keyboard's search action; the results intent carries
        // it trimmed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = nextStarted(search);
        assertEquals("孩子", results.getStringExtra("tag"));

        MoreDataActivity activity = launch(MoreDataActivity.class, results);
        assertEquals("搜索内容", text(activity, R.id.title));
        RecyclerView list = activity.findViewById(R.id.courseRc);
        waitUntil("the first page", () -> Rows.count(list) == 2);
        // 五门课提到“孩子”，每页两条
        loadMore(activity, 4);
        // Five matching courses at two per page give 2, then 4, then 5 rows.
        loadMore(activity, 5);

        Rows.click(list, 0);
        Intent player = nextStarted(activity);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The first row is course 5.
        assertEquals("5", player.getStringExtra("id"));
    }

    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    /** 第二页还没回来又上拉了一次：第二页只加一次，再上拉接着是第三页。 */
    @Test
    public void aSecondPullWhileAPageIsComingAddsItOnce() {
        signIn("13900000015");
        Intent intent = new Intent(App.getContext(), MoreDataActivity.class).putExtra("tag", "孩子");
        MoreDataActivity activity = launch(MoreDataActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.courseRc);
        waitUntil("the first page", () -> Rows.count(list) == 2);
        TestScheduler io = new TestScheduler();
        // From here requests queue on the test scheduler, so both pulls below happen before the
        // second page answers.
        RxJavaHooks.setOnIOScheduler(s -> io);
        SmartRefreshLayout refresh = activity.findViewById(R.id.mRefresh);
        refresh.autoLoadMore();
        refresh.autoLoadMore();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Running the queued work and draining the main looper gives 4 rows, so page 2 was added
        // once.
        assertEquals(4, Rows.count(list));
        // With the real scheduler back, the next pull must bring page 3 and reach 5 rows.
        RxJavaHooks.reset();
        loadMore(activity, 5);
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyState() {
        signIn("13900000015");
        Intent intent = new Intent(App.getContext(), MoreDataActivity.class).putExtra("tag", "天文");
        MoreDataActivity activity = launch(MoreDataActivity.class, intent);
        MultiStateView states = activity.findViewById(R.id.mMultiStateView);
        // The tag 天文 matches no course, so the list switches to its empty view.
        waitUntil("the empty state", () -> states.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(View.VISIBLE, states.getView(MultiStateView.VIEW_STATE_EMPTY).getVisibility());
    }

    @Test
    public void freeTrialListPagesToTheEndAndNoFurther() {
        signIn("13900000016");
        // 首页“免费体验”打开的样子
        Intent intent = new Intent(App.getContext(), MoreDataActivity.class).putExtra("tag", "100");
        MoreDataActivity activity = launch(MoreDataActivity.class, intent);
        assertEquals("免费体验", text(activity, R.id.title));
        RecyclerView list = activity.findViewById(R.id.courseRc);
        waitUntil("the first page", () -> Rows.count(list) == 2);
        loadMore(activity, 3);

        // 第 2 页是最后一页：再上拉不再请求（第 3 页是空的，请求了就会换成空白页），列表不变
        ((SmartRefreshLayout) activity.findViewById(R.id.mRefresh)).autoLoadMore();
        // The main looper is drained for one second of wall time instead of waiting for a change,
        // since nothing should change.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        MultiStateView states = activity.findViewById(R.id.mMultiStateView);
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, states.getViewState());
        // Still content with 3 rows: no request went out for the empty page 3.
        assertEquals(3, Rows.count(list));

        // 免费课按上架时间，新课在前：6、4、2
        Rows.click(list, 2);
        assertEquals("2", nextStarted(activity).getStringExtra("id"));
    }
}

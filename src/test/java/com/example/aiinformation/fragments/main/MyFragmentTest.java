/*
 * Exercises the My tab of MainActivity and the pages it opens, against server state. Each test
 * signs in, sometimes prepares data with blocking MyAPI or VipAPI calls, opens the tab with
 * openMyTab, then follows clicks through nextStarted and launch. row and find search the shown
 * views for an exact text, and row climbs to the item directly under a RecyclerView. iconColour
 * and isGrey sample the centre pixel of a medal icon. Gallery answers media queries with one file
 * path, and one test replaces the io scheduler through RxJavaHooks and resets it in finally.
 */
package com.example.aiinformation.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.ShadowWXAPIFactory;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.ui.AddressListActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.personal_centers.MedalActivity;
import com.example.aiinformation.ui.personal_centers.MyCoursesActivity;
import com.example.aiinformation.ui.personal_centers.MyOrderActivity;
import com.example.aiinformation.ui.personal_centers.MyOrderInforActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import server.State;

public class MyFragmentTest extends ServerTest {

    @Test
    public void dashboardShowsTheUsersFigures() {
        // signIn returns the server-side account, and later assertions read its fields directly.
        State.Account me = signIn("13800138000");
        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        api.toTask().toBlocking().first();
        // Task 7 is claimed before the tab opens, so the figures asserted below already reflect
        // the claim.
        api.receiveTask(7, "1").toBlocking().first();

        View tab = openMyTab(launch(MainActivity.class));
        assertEquals("小明", text(tab, R.id.name));
        assertEquals("Lv" + me.level, text(tab, R.id.level));
        assertEquals("5/100", text(tab, R.id.integral));
        assertEquals("5", text(tab, R.id.essence));
        assertEquals("0", text(tab, R.id.error));
    }

    @Test
    public void pickedAvatarIsUploadedAndBound() throws Exception {
        State.Account me = signIn("13800138000");
        File photo = File.createTempFile("avatar", ".jpg");
        // These bytes are written to the picked file and must come back unchanged when the bound
        // avatar address is fetched.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // Gallery reads this static path on every query, so it must be set before the pick result
        // is handled.
        Gallery.path = photo.getPath();
        // Registering Gallery under MediaStore.AUTHORITY routes queries on the media content URIs
        // to it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        MainActivity main = launch(MainActivity.class);
        View tab = openMyTab(main);
        tab.findViewById(R.id.icon).performClick();
        Intent pick = nextStarted(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the pick result as if image 1 had been chosen; Gallery returns the same single
        // row for any URI.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        // Binding is complete once profile_picture holds an uploads address, and that address is
        // then fetched with OkHttp to compare the bytes.
        waitUntil("the avatar bound", () -> me.profile_picture.contains("/uploads/"));
        okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(me.profile_picture).build()).execute();
        assertArrayEquals(bytes, got.body().bytes());
    }

    @Test
    public void adoptingThePetShowsItAndOpensItsPage() {
        State.Account me = signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        View tab = openMyTab(main);
        tab.findViewById(R.id.noPet).performClick();
        waitForToast("领取成功");
        Intent page = nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The pet page is the server's web/cat address with the stored token appended as a query
        // parameter.
        String cat = server.url("web/cat") + "?token=" + ShareUtils.getString(main, "token", "");
        assertEquals(cat, page.getStringExtra("h5_url"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.havePet).getVisibility());
        // The claim is recorded on the server account, where pet now reads 1.
        assertEquals(1, me.pet);

        // 下次进来：猫在，点它打开猫的页面
        MainActivity later = launch(MainActivity.class);
        View again = openMyTab(later);
        assertEquals(View.GONE, again.findViewById(R.id.noPet).getVisibility());
        again.findViewById(R.id.havePet).performClick();
        assertEquals(cat, nextStarted(later).getStringExtra("h5_url"));
    }

    @Test
    @Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void recommendingTheAppSharesItsPageToWeChat() {
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.recommend).performClick();
        // ShadowWXAPIFactory records each request sent to the WeChat API, so the wait takes the
        // latest entry and only ends when it is a SendMessageToWX.Req.
        waitUntil("the share", () -> !ShadowWXAPIFactory.sent.isEmpty()
                && ShadowWXAPIFactory.sent.get(ShadowWXAPIFactory.sent.size() - 1) instanceof SendMessageToWX.Req);
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(ShadowWXAPIFactory.sent.size() - 1);
        assertEquals("成绩要变样，快上机灵象！", req.message.title);
        // The shared link carries the stored token in the same way as the pet page.
        assertEquals(server.url("web/recommend") + "?token=" + ShareUtils.getString(main, "token", ""),
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void helpOpensTheHelpPage() {
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.help).performClick();
        assertEquals(server.url("web/help"), nextStarted(main).getStringExtra("h5_url"));
    }

    /** Before the profile has come, help, recommending and adopting the pet do nothing. */
    @Test
    public void helpRecommendAndThePetWaitForTheProfile() {
        State.Account me = signIn("13800138000");
        // This TestScheduler is never advanced, so the profile request started at launch stays
        // pending for the whole test.
        TestScheduler held = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> held);
        try {
            MainActivity main = launch(MainActivity.class);
            ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
            // Idling the main looper carries out the tab switch; openMyTab cannot be used because
            // it waits for a name that never arrives here.
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment is found by its class-name tag, because openMyTab's wait for the name
            // would never end.
            View tab = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
            // 资料还在路上；别的请求就地执行
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
            // Requests from these clicks would run at once on the immediate scheduler, so no
            // started activity and a pet still at 0 show that the clicks did nothing, not that
            // their work is still pending.
            tab.findViewById(R.id.help).performClick();
            tab.findViewById(R.id.recommend).performClick();
            tab.findViewById(R.id.noPet).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(0, me.pet);
        } finally {
            // Resetting in finally keeps the held and immediate schedulers from leaking into other
            // tests, even when an assertion fails.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void addressListShowsTheUsersAddresses() {
        signIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.address).performClick();
        // The list page is launched with the intent the tab started, so it gets exactly the extras
        // the app passed.
        AddressListActivity list = launch(AddressListActivity.class, nextStarted(main));
        ViewGroup rows = list.findViewById(R.id.ll_address);
        waitUntil("the two addresses", () -> rows.getChildCount() == 2);
        // Each row is one TextView: name, two spaces, phone, a newline, then the address.
        assertEquals("王芳  13800138000\n北京市东城区东四北大街 1 号", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("李强  13900139000\n广东省广州市天河区天河路 2 号", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void anOrdersDetailShowsItsPaymentAndCopiesItsNumber() {
        State.Account me = signIn("13800138000");
        // getData of the free_buy reply is the new order number, which the detail page and the
        // clipboard are later compared with.
        String ordersn = RetrofitFactory.getInstance().create(VipAPI.class).free_buy("300", "2").toBlocking().first().getData();
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.order).performClick();
        MyOrderActivity orders = launch(MyOrderActivity.class, nextStarted(main));
        View row = row(orders, "八年级会员");
        assertEquals("￥0.00", text(row, R.id.price));
        row.performClick();

        MyOrderInforActivity detail = launch(MyOrderInforActivity.class, nextStarted(orders));
        assertEquals("八年级会员", text(detail.getWindow().getDecorView(), R.id.vip));
        // The order number reaches the detail page after its own load, so the wait polls until it
        // equals the one free_buy returned.
        waitUntil("the payment", () -> text(detail.getWindow().getDecorView(), R.id.orderNum).equals(ordersn));
        assertEquals("免费使用", text(detail.getWindow().getDecorView(), R.id.payWay));
        detail.findViewById(R.id.copy).performClick();
        waitForToast("复制完成");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number in the first item of the primary clip.
        assertEquals(ordersn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myCoursesPageOnAndARemovedCourseGoes() {
        signIn("13800138000");
        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        // 看过三门课（最近看的在前），一页两门
        for (String id : new String[]{"1", "2", "3"}) api.getVideoInforData(id).toBlocking().first();
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.course).performClick();
        MyCoursesActivity courses = launch(MyCoursesActivity.class, nextStarted(main));
        // row waits for each title, so both rows of the first page are bound before the count is
        // checked.
        row(courses, "孩子考试焦虑怎么办");
        View second = row(courses, "和孩子好好说话");
        RecyclerView list = courses.findViewById(R.id.myCourseRc);
        assertEquals(2, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = courses.findViewById(R.id.mRefresh);
        // The first load-more brings the third course; the second finds nothing more and shows the
        // all-loaded toast, so the list stays at three.
        refresh.autoLoadMore();
        row(courses, "如何培养孩子的学习习惯");
        refresh.autoLoadMore();
        waitForToast("已加载全部数据");
        assertEquals(3, list.getAdapter().getItemCount());

        // The remove button inside the row captured earlier deletes that course, and the adapter
        // must drop to two items.
        second.findViewById(R.id.remove).performClick();
        waitForToast("删除成功");
        waitUntil("the row gone", () -> list.getAdapter().getItemCount() == 2);
        // A full refresh reloads from the server, so the removed title must be gone and the third
        // course must appear in the reloaded list.
        refresh.autoRefresh();
        waitUntil("the list reloaded", () -> find(list, "如何培养孩子的学习习惯") != null && find(list, "和孩子好好说话") == null);
    }

    @Test
    public void aMedalEarnedIsClaimedOnce() {
        signIn("13800138000");
        // 领过一次任务奖励：“初出茅庐”可以领了
        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        api.toTask().toBlocking().first();
        api.receiveTask(7, "1").toBlocking().first();
        MainActivity main = launch(MainActivity.class);
        openMyTab(main).findViewById(R.id.medal).performClick();
        MedalActivity medals = launch(MedalActivity.class, nextStarted(main));
        View medal = row(medals, "初出茅庐");
        // ling is visible only on a medal that can be claimed; 天梯新星, checked below, has it hidden.
        assertEquals(View.VISIBLE, medal.findViewById(R.id.ling).getVisibility());
        // 图标是服务器上的图片：没得的勋章是灰的，得了的是彩色的
        waitUntil("the grey icon", () -> isGrey(iconColour(medal)));
        assertEquals(View.GONE, row(medals, "天梯新星").findViewById(R.id.ling).getVisibility());

        medal.performClick();
        // getLatestDialog returns the dialog the medal click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("可领取", text(dialog.getWindow().getDecorView(), R.id.tv_state));
        dialog.findViewById(R.id.tv_get).performClick();
        waitForToast("领取成功");
        // The row is looked up again on each poll, so the check reads whichever view shows the
        // medal at that moment.
        waitUntil("the medal earned", () -> row(medals, "初出茅庐").findViewById(R.id.ling).getVisibility() == View.GONE);
        // Coloured means a bitmap is shown and its centre pixel has channels that are not all
        // equal.
        waitUntil("the coloured icon", () -> iconColour(row(medals, "初出茅庐")) != 0 && !isGrey(iconColour(row(medals, "初出茅庐"))));

        row(medals, "初出茅庐").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("已获得", text(again.getWindow().getDecorView(), R.id.tv_state));
        assertEquals(View.GONE, again.findViewById(R.id.tv_get).getVisibility());
    }

    /** 打开“我的”页，等资料加载好，回它的视图。 */
    private View openMyTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        // A one-element array lets the lambda hand the found view out of the wait.
        View[] tab = new View[1];
        waitUntil("the my tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only visible MyFragments count, and if several match, the last one in the
                // manager's list wins.
                if (f instanceof MyFragment && f.isVisible()) tab[0] = f.getView();
            }
            // The tab counts as ready only once the name field holds text, which depends on the
            // profile having arrived.
            return tab[0] != null && !text(tab[0], R.id.name).isEmpty();
        });
        return tab[0];
    }

    /** 列表里带这行文字的一项（列表的直接子视图），等它出现。 */
    private View row(Activity activity, String name) {
        View[] found = new View[1];
        waitUntil(name, () -> {
            View hit = find(activity.getWindow().getDecorView(), name);
            while (hit != null && !(hit.getParent() instanceof RecyclerView)) hit = (View) hit.getParent();
            // The assignment keeps the hit for the return below, and a null hit keeps the wait
            // polling.
            return (found[0] = hit) != null;
        });
        return found[0];
    }

    private static View find(View view, String text) {
        // Matching is exact on the full text, and the depth-first search returns the first match
        // in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** 一行图标（iv_subject）中心的颜色；图片还没显示时为 0。 */
    private static int iconColour(View row) {
        Drawable icon = ((ImageView) row.findViewById(R.id.iv_subject)).getDrawable();
        // Any drawable that is not a BitmapDrawable, including none, gives 0.
        if (!(icon instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        // The centre pixel is sampled, so a 100 by 80 bitmap is read at (50, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean isGrey(int colour) {
        // Alpha is ignored, and 0 is excluded so that an icon with no bitmap is never taken for
        // grey.
        return colour != 0 && Color.red(colour) == Color.green(colour) && Color.green(colour) == Color.blue(colour);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 系统相册：一张图片，_data 是它的文件路径。 */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before any query arrives; every query returns this single path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One DATA column and one row, whatever the URI, projection, selection or sort order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

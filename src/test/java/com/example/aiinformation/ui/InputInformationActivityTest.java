/*
 * Fills in the profile screen of a brand-new account field by field. Each commit shows the first
 * missing field in a fixed order: password, name, sex, birthday, school, grade, address and then
 * phone. The test answers each field through its own picker or text box. With IO run immediately,
 * the final commit updates the server's account before the test checks that account's stored
 * fields and the start of VipActivity.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.State;

public class InputInformationActivityTest extends ServerTest {

    @Test
    public void newAccountFillsEveryFieldInOrderThenGoesToVip() {
        State.Account account;
        // The account is created and logged in while holding the server object's lock, and the
        // saved token makes the screen's requests act for this account.
        synchronized (server) {
            // 刚建的新账号（type 0），号码还没记在账号上：交上去的号码就是它的号码
            account = server.state.create();
            App.saveToken(server.state.login(account));
        }
        InputInformationActivity screen = launch(InputInformationActivity.class,
                new Intent(App.getContext(), InputInformationActivity.class).putExtra("phone", "13912345678"));
        // The phone number passed in the intent pre-fills the phone field.
        assertEquals("13912345678", text(screen, R.id.et_phone));

        commitExpecting(screen, "请填写密码");
        type(screen, R.id.et_password, "abc123");
        commitExpecting(screen, "请填写姓名");
        type(screen, R.id.et_name, "小红");
        commitExpecting(screen, "请填写性别");

        click(screen, R.id.et_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the sex list is 女; the positive button applies it, and idling the looper runs
        // the posted update.
        sex.getListView().performItemClick(null, 1, 1);
        sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(screen, R.id.et_sex));
        commitExpecting(screen, "请填写生日");

        click(screen, R.id.et_birthday);
        Dialog birthday = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field shows 2012-05-01.
        find(birthday.getWindow().getDecorView(), DatePicker.class).updateDate(2012, 4, 1);
        withText(birthday.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2012-05-01", text(screen, R.id.et_birthday));
        commitExpecting(screen, "请填写所在学校");
        type(screen, R.id.et_school, "实验小学");
        commitExpecting(screen, "请填写所在年级");

        click(screen, R.id.et_grade);
        Dialog grades = ShadowDialog.getLatestDialog();
        RecyclerView list = find(grades.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to position 6 makes the RecyclerView bind that row, and the wait covers its
        // layout pass.
        list.scrollToPosition(6);
        waitUntil("七年级 in the list", () -> withText(list, "七年级") != null);
        // 点在文字上，由可点的条目接住
        list.findContainingItemView(withText(list, "七年级")).performClick();
        assertEquals("七年级", text(screen, R.id.et_grade));
        commitExpecting(screen, "请填写所在地址");

        // 地区列表（getAllArea）到了，选择器里才有东西
        Dialog[] picker = new Dialog[1];
        // The area picker is empty until the area lists arrive. Each empty picker is dismissed
        // before retrying, so only the filled one stays open.
        waitUntil("the area lists", () -> {
            click(screen, R.id.et_address);
            picker[0] = ShadowDialog.getLatestDialog();
            if (find(picker[0].getWindow().getDecorView(), ListView.class).getAdapter().getCount() > 0) return true;
            picker[0].dismiss();
            return false;
        });
        withText(picker[0].getWindow().getDecorView(), "确定").performClick();
        // Confirming without moving the wheels keeps the first province, city and district.
        assertEquals("北京市  北京市  东城区", text(screen, R.id.et_address));

        // 号码可改：清空了不提交（请求当场发出），提交的是改过的号码
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        type(screen, R.id.et_phone, "");
        commitExpecting(screen, "请填写您的手机号");
        // An empty phone is refused before any request is sent, so the account is still not marked
        // done.
        assertFalse(account.profile_done);
        type(screen, R.id.et_phone, "13912340000");
        click(screen, R.id.conmmet);
        assertEquals(VipActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The server stores the edited number, not the one passed in the intent.
        assertEquals("13912340000", account.phone);
        assertTrue(account.profile_done);
        assertEquals("abc123", account.password);
        assertEquals("女", account.gender);
        assertEquals("七年级", account.grade);
        assertEquals(110101, account.region_id);
    }

    @After
    public void answersInTheBackground() {
        RxJavaHooks.reset();
    }

    /**
     * Commits the form and waits for the toast naming the next missing field.
     */
    private void commitExpecting(InputInformationActivity screen, String toast) {
        click(screen, R.id.conmmet);
        waitForToast(toast);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(InputInformationActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for the first view of the given class, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string, or null if
     * there is none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

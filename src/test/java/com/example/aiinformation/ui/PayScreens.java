package com.example.aiinformation.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


/** What the VIP purchase tests do as a user: tap, pick in the grade picker, read the pay popup. */
final class PayScreens {
    private PayScreens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the screen handle it (ButterKnife drops a second tap until then). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The bottom popup the screen opened last (popup_pay, popup_pay2, popup_vip_jihuo). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks an entry in the picker dialog shown last and confirms it with “确定”. */
    static void pick(String entry) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(root, ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                tap(find(root, TextView.class, "确定"));
                return;
            }
        }
        throw new AssertionError("no " + entry + " in the picker");
    }

    /**
     * Listens to the Alipay answers the screen's pay thread hands to its handler and returns their resultStatus
     * as they come. With a status, the test makes Alipay give that answer instead: only a test may make a
     * payment succeed.
     */
    static List<String> alipayAnswers(Activity screen, String status) {
        Handler app = ReflectionHelpers.getField(screen, "mHandler");
        List<String> answers = new CopyOnWriteArrayList<>();
        ReflectionHelpers.setField(screen, "mHandler", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                @SuppressWarnings("unchecked")
                Map<String, String> answer = new HashMap<>((Map<String, String>) msg.obj);
                answers.add(answer.get("resultStatus"));
                if (status != null) answer.put("resultStatus", status);
                app.handleMessage(Message.obtain(app, msg.what, answer));
            }
        });
        return answers;
    }

    /** The server's list of completed VIP orders of the signed-in user. */
    static int completedVipOrders() {
        return RetrofitFactory.getInstance().create(MyAPI.class).getOrderlist().toBlocking().first().getData().size();
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

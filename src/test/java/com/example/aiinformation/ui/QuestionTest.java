package com.example.aiinformation.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.PquestionBean;
import com.example.aiinformation.fragments.main.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the practice, report and study-record tests: answering on a practice screen, the My tab. */
abstract class QuestionTest extends ServerTest {

    /** Clicks as a user would: one click, then the frame runs. */
    protected static void tap(Activity activity, int id) {
        click(activity, id);
        idle();
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Waits until the practice screen shows question `n` (1-based) of its set. */
    protected void waitForQuestion(Activity practice, int n) {
        waitUntil("question " + n, () -> text(practice, R.id.tv_size).startsWith(n + "/"));
    }

    /** Taps the options as a user would: letters A..E, or √ / x on a true/false question (rows A and B). */
    protected static void choose(Activity practice, String choice) {
        for (char c : choice.toCharArray()) {
            int[] ids = {R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E};
            int index = c == '√' ? 0 : c == 'x' ? 1 : c - 'A';
            tap(practice, ids[index]);
        }
    }

    /** Chooses and submits, returns the text of the right/wrong popup. */
    protected String answer(Activity practice, String choice) {
        choose(practice, choice);
        tap(practice, R.id.tv_commmet);
        View popup = latestWindow();
        return withText(popup, "回答正确") != null ? "回答正确" : withText(popup, "回答错误") != null ? "回答错误" : "";
    }

    /** Answers question `first` (1-based) and those after it in turn, then taps 完成: the intent of the report screen. */
    protected Intent answerAllFrom(Activity practice, int first, String... choices) {
        for (int i = 0; i < choices.length; i++) {
            waitForQuestion(practice, first + i);
            answer(practice, choices[i]);
            tap(practice, R.id.tv_commmet);
        }
        return nextStarted(practice);
    }

    /** Opens a shortcut of the My tab (ll_wrong, ll_collect, ll_note): the intent of the screen it opens. */
    protected Intent openFromMyTab(int id) {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        waitUntil("the My tab", () -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.isVisible()) return true;
            }
            return false;
        });
        tap(main, id);
        return nextStarted(main);
    }

    /** Answers a question set on the server through the app's own API, as a finished practice would. */
    protected static String practise(PquestionBean set, String... choices) {
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; i < choices.length; i++) {
            if (i > 0) all.append(',');
            all.append("{\"id\":\"").append(set.getData().getQuestionAll().get(i).getQuestions().getId())
                    .append("\",\"user_question\":\"").append(choices[i]).append("\",\"time\":\"3\"}");
        }
        all.append(']');
        return api().init_ques_judge(set.getData().getQGroupId(), all.toString()).toBlocking().first().getData().getReport_id();
    }

    protected static VipAPI api() {
        return RetrofitFactory.getInstance().create(VipAPI.class);
    }

    /** The row at `position` of a list, once laid out. */
    protected View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under `root` showing `text`. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window shown last (a popup window, a dialog). */
    protected static View latestWindow() {
        java.util.List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String extra(Intent intent, String key) {
        return intent.getStringExtra(key);
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

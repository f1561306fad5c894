package com.example.aiinformation.fragments.new_main;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.InitTestBean;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** The seeded pupil (七年级), with the free version of 七年级 数学/英语 and 一年级 数学, on the AI tab of MainActivity. */
public abstract class AiTabTest extends ServerTest {
    protected static final String PHONE = "13800138000";
    protected MainActivity main;

    @Before
    public void signInPupil() {
        signIn(PHONE);
        takeFreeVersion("200", "2,3");
        takeFreeVersion("110", "2");
    }

    /** Opens the app on its first tab and waits until the first held subject has filled the page. */
    protected void openAiTab() {
        main = launch(MainActivity.class);
        waitUntil("the AI tab's content", () -> pref("mission_subjectName") != null && banner().getChildCount() > 0);
    }

    protected View tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAiFragment) return f.getView();
        }
        throw new AssertionError("no AI tab");
    }

    /** The pages of the banner. */
    protected ViewGroup banner() {
        return (ViewGroup) ((ViewGroup) tab().findViewById(R.id.mBanner)).getChildAt(0);
    }

    protected RecyclerView list(int id) {
        return tab().findViewById(id);
    }

    protected void tap(int id) {
        tab().findViewById(id).performClick();
    }

    protected static String pref(String key) {
        return ShareUtils.getString(App.getContext(), key, null);
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** The shown row of a list (or child of a pager) that displays the text, or null. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    protected void clickRow(ViewGroup list, String text) {
        waitUntil("a row " + text, () -> row(list, text) != null);
        row(list, text).performClick();
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Takes the AI test of 七年级上册 数学 as its web page would (the page itself does not render here):
     * the first question (正数和负数的概念) answered right, the second (用正负数表示相反意义的量) wrong, the
     * rest left open.
     */
    public static void takeMathTest() {
        VipAPI api = RetrofitFactory.getInstance().create(VipAPI.class);
        InitTestBean test = api.init_test("2", "201").toBlocking().first();
        JsonArray answers = new JsonArray();
        for (int i = 0; i < 2; i++) {
            InitTestBean.DataBean.QuestionAllBean.QuestionsBean q = test.getData().getQuestionAll().get(i).getQuestions();
            JsonObject answer = new JsonObject();
            answer.addProperty("id", q.getId());
            answer.addProperty("user_question", i == 0 ? q.getAnswer1() : "Z");
            answer.addProperty("time", "5");
            answers.add(answer);
        }
        api.init_ques_judge(test.getData().getQGroupId(), answers.toString()).toBlocking().first();
    }
}

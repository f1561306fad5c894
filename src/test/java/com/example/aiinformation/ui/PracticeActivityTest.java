/*
 * Runs the ability-test practice on the seeded 七年级 数学 questions: answering, grading by question
 * type, a note, favourites, and the report's count of right answers. The first test starts from
 * AbilityTestActivity after taking the free version, so the subject is listed as bought. The
 * others launch PracticeActivity directly with the extras sevenGradeMaths builds. Tapping,
 * choosing options and reading popups come from QuestionTest.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.WrongListBean;

import org.junit.Test;

/**
 * 能力测试：AbilityTestActivity 列出已购学科 → PracticeActivity（init_test）→ 报告。
 * 七年级数学的题（种子顺序）：1 单选 C，2 单选 B，3 单选 A，4 判断 x，5 单选 B，6 多选 AC。
 */
public class PracticeActivityTest extends QuestionTest {

    @Test
    public void abilityTestGoesFromTheBoughtSubjectsThroughTheQuestionsToTheReport() {
        signIn("13800138000");
        // Taking the free version for grade 200, subject 2 is what makes 七年级 数学 appear in
        // AbilityTestActivity's list.
        takeFreeVersion("200", "2");
        AbilityTestActivity list = launch(AbilityTestActivity.class);
        LinearLayout subjects = list.findViewById(R.id.ll_subject);
        waitUntil("the bought subjects", () -> subjects.getChildCount() > 0);
        assertEquals("七年级 数学", ((TextView) subjects.getChildAt(0)).getText().toString());
        tap(subjects.getChildAt(0));

        // The row's intent carries the grade and subject from which the practice screen loads its
        // six questions.
        PracticeActivity practice = launch(PracticeActivity.class, nextStarted(list));
        waitForQuestion(practice, 1);
        assertEquals("数学", text(practice, R.id.title));
        assertEquals("1/6", text(practice, R.id.tv_size));
        assertEquals(6, ((RecyclerView) practice.findViewById(R.id.rv_number)).getAdapter().getItemCount());
        assertEquals("单选题", text(practice, R.id.tv_type));

        tap(practice, R.id.tv_commmet);
        // Submitting with nothing chosen only toasts and does not advance.
        waitForToast("请选择答案后再提交");

        assertEquals("回答正确", answer(practice, "C"));
        assertEquals("正确答案C", text(practice, R.id.tv_zhengque));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.tv_jiexi).getVisibility());
        // After an answer the explanation goes into the WebView; the shadow keeps the last data
        // passed to loadDataWithBaseURL.
        assertEquals("小于 0 的数是负数。", shadowOf((WebView) practice.findViewById(R.id.webview6)).getLastLoadDataWithBaseURL().data);
        // Once answered, the submit button turns into 下一题, so the next tap moves on instead of
        // submitting again.
        assertEquals("下一题", text(practice, R.id.tv_commmet));
        tap(practice, R.id.tv_commmet);
        waitForQuestion(practice, 2);
        // The correct-answer line is hidden again on a fresh question.
        assertEquals(View.GONE, practice.findViewById(R.id.tv_zhengque).getVisibility());

        assertEquals("回答错误", answer(practice, "A"));
        assertEquals("正确答案B", text(practice, R.id.tv_zhengque));

        tap(practice, R.id.ll_biji);
        View note = latestWindow();
        ((EditText) note.findViewById(R.id.text_info)).setText("相反意义的量用正负数表示");
        tap(note.findViewById(R.id.btn_save_pop));
        waitForToast("笔记已保存");

        tap(practice, R.id.ll_shoucnag);
        waitForToast("收藏成功");
        assertTrue(practice.findViewById(R.id.iv_shoucang).isSelected());

        tap(practice, R.id.tv_commmet);
        // Against the seed, A, x, B and AC are all right for questions 3 to 6; with question 1
        // right and question 2 wrong, that makes five of six.
        Intent report = answerAllFrom(practice, 3, "A", "x", "B", "AC");
        assertEquals(AbilityTestCompleteActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", extra(report, "type"));

        AbilityTestCompleteActivity complete = launch(AbilityTestCompleteActivity.class, report);
        // The report fills in asynchronously, so the test waits for the right-answer count before
        // reading the total.
        waitUntil("the report", () -> text(complete, R.id.tv_zhengque_number).equals("5"));
        assertEquals("6", text(complete, R.id.tv_quanbu_number));
    }

    /** Single and multiple choice, true/false: the popup and the report agree; only wrong answers reach the error book. */
    @Test
    public void gradingFollowsTheQuestionTypeAndOnlyWrongAnswersReachTheErrorBook() {
        signIn("13800138000");
        PracticeActivity practice = launch(PracticeActivity.class, sevenGradeMaths());
        waitForQuestion(practice, 1);
        // 单选再点另一项只留后点的；多选再点一次取消该项，所选按集合判
        String[] choices = {"AC", "A", "A", "√", "B", "CADD"};
        // Traced against the seed: AC on a single choice keeps C (right), √ on a 判断 whose answer
        // is x is wrong, and CADD taps D twice so {C, A} remains (right). That gives four right,
        // with questions 2 and 4 wrong.
        String[] shown = {"回答正确", "回答错误", "回答正确", "回答错误", "回答正确", "回答正确"};
        for (int i = 0; i < choices.length; i++) {
            waitForQuestion(practice, i + 1);
            assertEquals("question " + (i + 1), shown[i], answer(practice, choices[i]));
            // After the sixth answer this tap opens the report, whose intent nextStarted picks up
            // below.
            tap(practice, R.id.tv_commmet);
        }
        AbilityTestCompleteActivity complete = launch(AbilityTestCompleteActivity.class, nextStarted(practice));
        waitUntil("the report", () -> text(complete, R.id.tv_zhengque_number).equals("4"));

        WrongListBean book = api().wronglist("2", "200").toBlocking().first();
        // Exactly the two wrongly answered questions are in the error book.
        assertEquals(2, book.getData().size());
        assertEquals("0 - (-4) = -4", book.getData().get(0).getTitle());
        assertEquals("如果收入 100 元记作 +100 元，那么支出 30 元记作（ ）", book.getData().get(1).getTitle());
    }

    /** Favourite toggles: the second tap takes the question out of the favourites again. */
    @Test
    public void favouriteTogglesOnTheServer() {
        signIn("13800138000");
        PracticeActivity practice = launch(PracticeActivity.class, sevenGradeMaths());
        waitForQuestion(practice, 1);
        tap(practice, R.id.ll_shoucnag);
        waitForToast("收藏成功");
        // The server's favourites list is checked, not only the selected icon.
        assertEquals(1, collected().getData().size());

        tap(practice, R.id.ll_shoucnag);
        // The second tap removes it with a different toast, clearing both the icon and the server
        // entry.
        waitForToast("已取消收藏");
        assertFalse(practice.findViewById(R.id.iv_shoucang).isSelected());
        assertEquals(0, collected().getData().size());
    }

    private static SubjectCollectBean collected() {
        // Reads the favourites of subject 2, the 数学 id used throughout.
        return api().subjectcollect(2).toBlocking().first();
    }

    /** What AbilityTestActivity sends for 七年级 数学. */
    private static Intent sevenGradeMaths() {
        Intent intent = new Intent(com.example.aiinformation.app.App.getContext(), PracticeActivity.class);
        intent.putExtra("gradeId", 200);
        intent.putExtra("subjectId", 2);
        intent.putExtra("subjectName", "数学");
        return intent;
    }
}

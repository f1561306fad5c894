/*
 * Walks a signed-in free user through SelectGradeAndSubjectActivity. Commit is refused with a
 * toast until a grade and then a subject are chosen. It then starts NewVipPayActivity with numeric
 * ids, 七年级 and 数学 mapping to grade 200 and subject 2.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;

import org.junit.Test;

public class SelectGradeAndSubjectActivityTest extends ServerTest {

    @Test
    public void freeUserPicksGradeAndSubjectThenReachesVipPay() {
        signIn("13800138000");
        SelectGradeAndSubjectActivity screen = launch(SelectGradeAndSubjectActivity.class);
        click(screen, R.id.commit);
        waitForToast("请选择年级");

        LinearLayout grades = screen.findViewById(R.id.ll_grade);
        // The grade rows are filled in asynchronously, so the test waits for the 七年级 row before
        // clicking it.
        waitUntil("the grades", () -> item(grades, "七年级") != null);
        item(grades, "七年级").performClick();
        click(screen, R.id.commit);
        waitForToast("请选择学科");

        item(screen.findViewById(R.id.ll_subject), "数学").performClick();
        click(screen, R.id.commit);
        Intent next = nextStarted(screen);
        assertEquals(NewVipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, next.getIntExtra("gradeId", -1));
        assertEquals(2, next.getIntExtra("subjectId", -1));
    }

    /**
     * A missing entry gives null rather than failing, so the wait above can poll until the row
     * appears.
     */
    private static View item(LinearLayout list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}

/*
 * Checks the AI-test entry from the AI tab. The first test chooses a subject card and edition,
 * then checks the test-page URL built from grade, token and subject. The second opens the screen
 * for a grade with no AI test and checks that begin shows a toast and starts nothing.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.new_main.AiTabTest;

import org.junit.Test;

public class MyAITestActivityTest extends AiTabTest {

    /** C2: the chosen subject card and edition open the test page with grade, subject and token. */
    @Test
    public void aiTestOpensTheTestPageOfTheChosenSubject() {
        openAiTab();
        tap(R.id.test);
        MyAITestActivity test = launch(MyAITestActivity.class, nextStarted(main));
        ViewPager cards = test.findViewById(R.id.mViewPager);
        // Subject cards come from a request, so the test waits for the 数学 card.
        waitUntil("the 数学 card", () -> row(cards, "数学") != null);
        // The card's edition button opens the edition dialog.
        row(cards, "数学").findViewById(R.id.banben).performClick();
        RecyclerView editions = shownDialog().findViewById(R.id.subject_dialog_rc);
        clickRow(editions, "北师大版");
        // The chosen edition now shows on the card.
        assertNotNull(row(cards, "北师大版"));

        click(test, R.id.begin);
        Intent page = nextStarted(test);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The URL carries grade_id 200 and subject_id 2 for the chosen card, the saved token, the
        // subject name as title and ai 1.
        assertEquals("https://api.aitest.example/web/h5_question_page/inittest?grade_id$200&accessUserToken$" + pref("token")
                + "&subject_id$2&title$数学&ai$1", page.getStringExtra("h5_url"));
    }

    /** A grade with no AI test offers no subject, and the test does not start. */
    @Test
    public void withoutASubjectTheTestDoesNotStart() {
        // The grade ids are passed as string extras directly, so the AI tab is not involved.
        Intent intent = new Intent(App.getContext(), MyAITestActivity.class).putExtra("gradeId", "300").putExtra("mingradeId", "301");
        MyAITestActivity test = launch(MyAITestActivity.class, intent);
        click(test, R.id.begin);
        waitForToast("请选择科目版本");
        // Without a subject, begin only shows the toast and opens no page.
        assertNull(shadowOf(test).getNextStartedActivity());
    }
}

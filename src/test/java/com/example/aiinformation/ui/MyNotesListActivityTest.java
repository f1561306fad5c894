/*
 * One note is created through the API, then the notes list opens from the 我的 tab. Tapping the
 * note's row fetches its detail and shows it in an AlertDialog.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;

import org.junit.Test;

/** 我的笔记：我的 → ll_note → noteslist；点一条取 notesdetail 显示。 */
public class MyNotesListActivityTest extends QuestionTest {

    @Test
    public void notesListOpensANotesDetail() {
        signIn("13800138000");
        api().question_notes("1", "小于 0 的数是负数").toBlocking().first();

        MyNotesListActivity notes = launch(MyNotesListActivity.class, openFromMyTab(R.id.ll_note));
        RecyclerView list = notes.findViewById(R.id.subjectRcInfor);
        // The note's content appears in the first row.
        assertEquals("小于 0 的数是负数", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        tap(row(list, 0));
        // The dialog appears only after the detail request answers, so the test waits until it is
        // showing.
        waitUntil("the detail", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        TextView message = latestDialog().findViewById(android.R.id.message);
        // The message starts with the note content followed by a blank line, and any text after
        // that is not checked.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("小于 0 的数是负数\n\n"));
    }
}

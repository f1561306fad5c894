/*
 * Checks where the splash screen's begin button leads: to registration with no stored sign-in,
 * otherwise according to the stored isPay value.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;

public class SplishActivityTest extends ServerTest {
    @Test
    public void newUserIsLedToRegister() {
        assertEquals(RegisterActivity.class.getName(), begin());
    }

    /** A stored token is routed as sign-in routes: a free user chooses grade and subject, a paying one goes on. */
    @Test
    public void signedInUserIsRoutedByIsPay() {
        signIn("13900000002");
        // Signed in but with isPay not "ok", the user is sent to choose a grade and subject.
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), begin());
        ShareUtils.putString(App.getContext(), "isPay", "ok");
        // With isPay "ok" the same button leads to MainActivity.
        assertEquals(MainActivity.class.getName(), begin());
    }

    /**
     * Launches a new splash screen, taps begin and returns the class name of the screen it starts.
     */
    private String begin() {
        SplishActivity splash = launch(SplishActivity.class);
        click(splash, R.id.begin);
        return nextStarted(splash).getComponent().getClassName();
    }
}

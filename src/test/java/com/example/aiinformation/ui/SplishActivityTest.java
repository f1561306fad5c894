package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;

import org.junit.Test;

public class SplishActivityTest extends ServerTest {
    @Test
    public void newUserIsLedToRegister() {
        SplishActivity splash = launch(SplishActivity.class);
        click(splash, R.id.begin);
        assertEquals(RegisterActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void signedInUserIsLedToMain() {
        signIn("13900000002");
        SplishActivity splash = launch(SplishActivity.class);
        click(splash, R.id.begin);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}

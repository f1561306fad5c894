/*
 * Under Robolectric, checks that the application instance is the one App.getContext returns and
 * that App.mWxApi is set once the app has been created.
 */
package com.example.aiinformation.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void applicationStartsAsTheHostStartsIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        assertNotNull(App.mWxApi);
    }
}

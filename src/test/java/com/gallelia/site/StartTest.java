/*
 * Launches the app under three stored states: a fresh install, a guide already seen, and a
 * signed-in member. Setting the "version" preference to "1" marks the guide as seen. skipGuide
 * reports whether there was a guide to skip; without one, a countdown runs and then routes to
 * login or the main screen by session.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.LauncherActivity;
import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PreferenceUtils;

/** Opening the app shows the guide once, later a countdown, then routes by the session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void newInstallShowsTheGuideWhoseLastPageLeadsToLogin() throws Exception {
        assertTrue(driver.launch() instanceof LauncherActivity);
        assertTrue(driver.skipGuide());
        assertTrue(driver.follow(3000) instanceof LoginActivity);
        assertEquals("1", PreferenceUtils.getString("version", ""));
    }

    @Test
    public void aSeenGuideCountsDownToLoginWithoutASession() throws Exception {
        // Marks the guide as seen before launch.
        PreferenceUtils.putString("version", "1");
        driver.launch();
        assertTrue(!driver.skipGuide());
        // 8000 ms is long enough for the countdown to finish before routing.
        assertTrue(driver.follow(8000) instanceof LoginActivity);
    }

    @Test
    public void aSignedInMemberReturnsToTheMainScreen() throws Exception {
        driver.toLogin();
        assertTrue(driver.signInAsFounder("13800000031", "Acme Build") instanceof MainActivity);
        driver.launch();
        assertTrue(driver.follow(8000) instanceof MainActivity);
    }
}

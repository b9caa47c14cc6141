package com.gallelia.site;

import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.SettingPwActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L2: logging in by phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.launch();
        driver.skipGuide();
        assertTrue(driver.follow(3000) instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void aNewPhoneLogsInWithItsCodeAndIsAskedForAPassword() throws Exception {
        assertTrue(driver.signIn("13800000001") instanceof SettingPwActivity);
    }

    @Test
    public void aMemberOfACompanyLandsOnTheMainScreen() throws Exception {
        assertTrue(driver.signInAsFounder("13800000002", "Acme Build") instanceof MainActivity);
    }
}

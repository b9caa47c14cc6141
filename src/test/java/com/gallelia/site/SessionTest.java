/*
 * Checks the two ways a session ends: the user logging out from the settings screen, and the
 * server ending it, which the app learns on its next request. setUp signs in a founder, so each
 * test starts on the main screen with a live session read through UserSession. After either path,
 * isLogin must be false; after logging out, the token is also gone.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.parson.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;

/** Logging out in the settings, and the forced re-login when the server ends the session (505). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        assertTrue(driver.signInAsFounder("13800000021", "Acme Build") instanceof MainActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void loggingOutInTheSettingsEndsTheSessionOnTheLoginScreen() throws Exception {
        driver.click(R.id.person);
        driver.tap("设置");
        assertTrue(driver.follow(3000) instanceof SettingActivity);
        driver.tap("退出登录");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must leave the session intact.
        driver.tap(confirm.getWindow().getDecorView(), "取消");
        assertTrue(UserSession.getInstance().isLogin());
        driver.tap("退出登录");
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Peeks at the next intent rather than taking it, so follow below can still open it. The
        // clear-task flag drops the main screen from the back stack.
        Intent next = org.robolectric.Shadows.shadowOf(driver.app).peekNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(driver.follow(3000) instanceof LoginActivity);
        assertFalse(UserSession.getInstance().isLogin());
        assertNull(UserSession.getInstance().getToken());
    }

    @Test
    public void aSessionEndedByTheServerSendsTheUserBackToLogin() throws Exception {
        synchronized (driver.server) {
            // Ends the user's sessions on the server only; the app still holds its token until a
            // request comes back refused.
            driver.server.accounts.endSessions(UserSession.getInstance().getUserId());
        }
        driver.click(R.id.msg_iv);
        // The first follow reaches the screen the message icon starts, whose request is refused.
        // The second follow lands on login with the expired-session toast and the session cleared.
        driver.follow(3000);
        assertTrue(driver.follow(3000) instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", AppDriver.toast());
        assertFalse(UserSession.getInstance().isLogin());
    }
}

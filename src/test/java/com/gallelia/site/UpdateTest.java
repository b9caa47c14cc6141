/*
 * Checks the update offer shown when the login screen opens. setUp binds a live DownSercive
 * instance, so the dialog's download runs through it. Each test publishes a version on the fake
 * server before opening login. Accepting must end in an install intent whose content URI yields
 * exactly the published bytes. Other tests cover the compulsory status and a download whose stored
 * file has been removed.
 */
package com.gallelia.site;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.dialog.VersionDialog;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.StoragePaths;

/** A newer release is offered on opening, downloaded through DownSercive and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Bytes published as the release file and compared with what the install URI returns.
     */
    private static final byte[] APK = "PK\3\4 site 2.0".getBytes();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        shadowOf(driver.app).grantPermissions(StoragePaths.storagePermissions);
        // setupService creates the service. Registering its binder for the component makes the
        // app's bindService calls reach this instance.
        DownSercive service = Robolectric.setupService(DownSercive.class);
        shadowOf(driver.app).setComponentNameAndServiceForBindService(new ComponentName(driver.app, DownSercive.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private VersionDialog openLogin(int status) throws Exception {
        // The status argument decides whether the offer can be declined: 0 shows a cancel option,
        // and 1 hides it and ignores back.
        driver.server.common.publishVersion("2.0", 2, status, "<p>修复问题</p>", APK);
        assertTrue(driver.toLogin() instanceof LoginActivity);
        driver.idle(300);
        // The offer dialog is the latest dialog shown after login opens.
        return (VersionDialog) ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() throws InterruptedException {
        // Polls up to 60 times, idling 50 between polls. Returns null if no activity was started.
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            if (next != null) return next;
            driver.idle(50);
        }
        return null;
    }

    @Test
    public void aNewerReleaseIsDownloadedAndHandedToTheInstaller() throws Exception {
        VersionDialog dialog = openLogin(0);
        assertTrue(dialog.isShowing());
        assertEquals("新版本(2.0)", dialog.titleTv.getText().toString());
        dialog.sureTv.performClick();
        Intent install = nextStarted();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // Reads the whole stream behind the content URI and compares it byte for byte with APK.
        assertArrayEquals(APK, driver.app.getContentResolver().openInputStream(install.getData()).readAllBytes());
        // Starting the installer also dismisses the offer.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCompulsoryReleaseCannotBeDeclined() throws Exception {
        VersionDialog dialog = openLogin(1);
        assertEquals(View.GONE, dialog.cancelTv.getVisibility());
        // Back must not close a compulsory offer.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFailedDownloadOffersToTryAgain() throws Exception {
        VersionDialog dialog = openLogin(0);
        synchronized (driver.server) {
            // Clears the server's stored files under its lock, so the download the dialog starts
            // finds nothing. The offer then closes, and a retry dialog opens in its place.
            driver.server.common.files.clear();
        }
        dialog.sureTv.performClick();
        driver.idle(1500);
        assertFalse(dialog.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("下载失败,是否重新下载", ((TextView) again.findViewById(R.id.msg)).getText().toString());
    }
}

/*
 * Exercises the "我的" tab and the screens reached from it: profile editing, my published resources,
 * downloads, collections, feedback, and settings including the password change. setUp binds
 * downloads through ResourcesTest, signs in as founder of a company using ResourcesTest.ME's
 * phone, and switches to the tab. Tests seed server state directly under the server lock when they
 * need ownership, downloads or collects, then drive the screens. They check the server's records
 * or the texts on screen. Failure messages pass driver.screen() so a broken assertion prints what
 * was showing.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.mine.MyDataActivity;
import com.gallelia.site.activity.parson.AboutActivity;
import com.gallelia.site.activity.parson.AlterPwActivity;
import com.gallelia.site.activity.parson.FeedbackActivity;
import com.gallelia.site.activity.parson.MyCollcetionActivity;
import com.gallelia.site.activity.parson.MyDownActivity;
import com.gallelia.site.activity.parson.MySendActivity;
import com.gallelia.site.activity.parson.SettingActivity;
import com.gallelia.site.activity.parson.VisitionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.server.Projects;
import site.server.Resources;

/** The "Me" tab, my profile, my resources, downloads, collections, feedback, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Download binding is set up before sign-in, ahead of any screen starting.
        ResourcesTest.bindDownloads(driver);
        driver.toLogin();
        // Sign-in must land on MainActivity, otherwise the tab tap that follows would run against
        // the wrong screen.
        assertTrue(driver.signInAsFounder(ResourcesTest.ME, "Acme Build") instanceof MainActivity);
        driver.tap("我的");
        driver.idle(800);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Looks up the signed-in user's server id by phone, under the same lock every other server
     * read here takes.
     */
    private String myId() {
        synchronized (driver.server) {
            return driver.server.accounts.byPhone(ResourcesTest.ME).id;
        }
    }

    @Test
    public void theMeTabShowsMeMyCompanyAndMyShortcuts() throws Exception {
        assertTrue(driver.screen(), driver.texts().contains(ResourcesTest.ME));
        assertTrue(driver.screen(), driver.texts().contains("Acme Build"));
        ResourcesTest.tap(driver, "我的钱包");
        assertNotNull(driver.follow(3000));
        // The wallet screen is checked by simple class name rather than by a class literal.
        assertEquals("MyWalletActivity", driver.current.getClass().getSimpleName());
    }

    @Test
    public void myProfileOpensAndSavesMyName() throws Exception {
        // Kept so the test can make the main screen current again after saving and check that the
        // tab shows the new name.
        android.app.Activity main = driver.current;
        driver.tap("个人资料");
        MyDataActivity data = (MyDataActivity) driver.follow(3000);
        driver.idle(500);
        ((TextView) ResourcesTest.inRow(driver, "真实姓名", R.id.data_et)).setText("Li Lei");
        ResourcesTest.tapIn(driver, "头像修改", R.id.name_editor_tv);
        // Tapping the avatar row only has to open a dialog; the picker is then bypassed by calling
        // data.onSuccess with a LocalMedia that points at a file the test writes into the app's
        // files directory, as the picker's callback would.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File photo = new File(driver.app.getFilesDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        data.onSuccess(media);
        driver.idle(1500);
        driver.tap("保存");
        driver.idle(800);
        synchronized (driver.server) {
            site.server.Accounts.Account me = driver.server.accounts.byPhone(ResourcesTest.ME);
            assertEquals("Li Lei", me.fullName);
            // The stored image path must contain "/files/"; it is also the failure message, so a
            // mismatch shows the actual path.
            assertTrue(me.img, me.img.contains("/files/"));
        }
        // Returns to the kept main screen by setting current by hand instead of navigating back,
        // then idles so the tab's texts can refresh before they are read.
        driver.current = main;
        driver.idle(800);
        assertTrue(driver.screen(), driver.texts().contains("Li Lei"));
    }

    @Test
    public void myPublishedResourcesListMineAndDeleteOne() throws Exception {
        // The seeded resource is reassigned to the signed-in user so that the "我的发布" list counts
        // it as theirs.
        Resources.Resource res = ResourcesTest.published(driver, "Shoring plan", 0);
        synchronized (driver.server) {
            res.userId = myId();
        }
        ResourcesTest.tap(driver, "我的发布");
        assertTrue(driver.follow(3000) instanceof MySendActivity);
        driver.idle(800);
        assertTrue(driver.screen(), driver.texts().contains("Shoring plan"));
        // Deletion needs both the row's delete button and the confirm dialog's sure button;
        // afterwards the row must be gone and the server's resource map empty.
        ResourcesTest.tapIn(driver, "Shoring plan", R.id.delete);
        ResourcesTest.tapDialog(driver, R.id.sure);
        driver.idle(800);
        assertFalse(driver.screen(), driver.texts().contains("Shoring plan"));
        synchronized (driver.server) {
            assertTrue(driver.server.resources.resources.isEmpty());
        }
    }

    @Test
    public void myDownloadsListWhatIDownloaded() throws Exception {
        Resources.Resource res = ResourcesTest.published(driver, "Shoring plan", 0);
        synchronized (driver.server) {
            // A download record built by hand: a server-issued id, the user, the resource's fileId
            // (not its id), type 1 and the server's current time.
            Resources.Download d = new Resources.Download();
            d.id = driver.server.newId();
            d.userId = myId();
            d.fileId = res.fileId;
            d.type = 1;
            d.time = site.server.SiteServer.now();
            driver.server.resources.downloads.add(d);
        }
        driver.tap("我的下载");
        assertTrue(driver.follow(3000) instanceof MyDownActivity);
        driver.idle(800);
        assertTrue(driver.screen(), driver.texts().contains("Shoring plan"));
    }

    @Test
    public void myCollectionsListTheResourcesICollected() throws Exception {
        Resources.Resource res = ResourcesTest.published(driver, "Shoring plan", 0);
        synchronized (driver.server) {
            // A collect points at the resource through objectId, its id, unlike the download
            // above, which points at its fileId.
            Projects.Collect c = new Projects.Collect();
            c.userId = myId();
            c.objectId = res.id;
            c.type = 1;
            c.time = site.server.SiteServer.now();
            driver.server.projects.collects.add(c);
        }
        ResourcesTest.tap(driver, "我的收藏");
        assertTrue(driver.follow(3000) instanceof MyCollcetionActivity);
        driver.idle(800);
        System.out.println(driver.screen());
        assertTrue(driver.screen(), driver.texts().contains("Shoring plan"));
    }

    @Test
    public void feedbackIsSentWithItsTypeAndContact() throws Exception {
        driver.tap("意见反馈");
        assertTrue(driver.follow(3000) instanceof FeedbackActivity);
        FeedbackActivity feedback = (FeedbackActivity) driver.current;
        // The first child of mLayout is a problem type; without one selected the submit is
        // refused, as the last test shows.
        feedback.mLayout.getChildAt(0).performClick();
        driver.type(R.id.phone_et, "13800000099");
        driver.type(R.id.content_et, "The ledger total is wrong");
        driver.click(R.id.commit_button);
        driver.idle(800);
        assertEquals("反馈成功", AppDriver.toast());
        synchronized (driver.server) {
            // Feedback is stored as maps in driver.server.wallet.feedback; the first entry's
            // "content" key must hold the typed text.
            assertEquals("The ledger total is wrong", driver.server.wallet.feedback.get(0).get("content"));
        }
    }

    @Test
    public void settingsChangeThePasswordAndCallTheHotline() throws Exception {
        driver.tap("设置");
        assertTrue(driver.follow(3000) instanceof SettingActivity);
        driver.tap("联系客服");
        // The hotline starts a dial intent, read from Robolectric's record of started activities
        // instead of through follow.
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
        driver.tap("关于我们");
        assertTrue(driver.follow(3000) instanceof AboutActivity);
        // The test never navigates back, so after each sub-screen the settings screen is reopened
        // from a fresh intent and made current.
        driver.current = driver.open(new Intent(driver.app, SettingActivity.class));
        driver.tap("版本信息");
        assertTrue(driver.follow(3000) instanceof VisitionActivity);
        System.out.println(driver.screen());
        driver.current = driver.open(new Intent(driver.app, SettingActivity.class));
        driver.tap("修改密码");
        assertTrue(driver.follow(3000) instanceof AlterPwActivity);
        // The confirmation equals the new password, so after the submit and idle the server's
        // stored password must be the new one.
        driver.type(R.id.old_password_et, "secret1");
        driver.type(R.id.new_password_et, "secret22");
        driver.type(R.id.confirm_password_et, "secret22");
        driver.click(R.id.submit_tv);
        driver.idle(800);
        synchronized (driver.server) {
            assertEquals("secret22", driver.server.accounts.byPhone(ResourcesTest.ME).password);
        }
    }

    @Test
    public void aWrongOldPasswordOrAMismatchIsRefused() throws Exception {
        driver.tap("设置");
        driver.follow(3000);
        driver.tap("修改密码");
        assertTrue(driver.follow(3000) instanceof AlterPwActivity);
        driver.type(R.id.old_password_et, "secret1");
        driver.type(R.id.new_password_et, "secret22");
        driver.type(R.id.confirm_password_et, "secret23");
        driver.click(R.id.submit_tv);
        // The mismatch toast is read right after the click, with no idle, so it is expected before
        // any wait.
        assertEquals("两次输入密码不一致", AppDriver.toast());
        // Second attempt: the confirmation now matches but the old password is wrong; this toast
        // is read only after 800 ms idle.
        driver.type(R.id.old_password_et, "wrong99");
        driver.type(R.id.confirm_password_et, "secret22");
        driver.click(R.id.submit_tv);
        driver.idle(800);
        assertEquals("原密码错误", AppDriver.toast());
        synchronized (driver.server) {
            // Neither refused attempt may change the stored password.
            assertEquals("secret1", driver.server.accounts.byPhone(ResourcesTest.ME).password);
        }
    }

    @Test
    public void feedbackWithoutATypeOrTooShortIsNotSent() throws Exception {
        driver.tap("意见反馈");
        FeedbackActivity feedback = (FeedbackActivity) driver.follow(3000);
        driver.type(R.id.phone_et, "13800000099");
        // "Too short" has 9 characters, so only the missing type can refuse it; "Short" below has
        // 5, under the 8 the length toast names, so it is refused once a type is picked.
        driver.type(R.id.content_et, "Too short");
        driver.click(R.id.commit_button);
        assertEquals("请选择问题类型", AppDriver.toast());
        feedback.mLayout.getChildAt(0).performClick();
        driver.type(R.id.content_et, "Short");
        driver.click(R.id.commit_button);
        assertEquals("反馈内容至少8个字", AppDriver.toast());
        synchronized (driver.server) {
            assertTrue(driver.server.wallet.feedback.isEmpty());
        }
    }
}

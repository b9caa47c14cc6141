/*
 * Covers the resource library end to end against the test server. This spans listing, the detail
 * screen's download, open, save, collect, vote and share actions, comments, and publishing with
 * its checks. setUp binds the app's download service to the host first, then signs in a founder
 * and lands on the main screen. published(...) writes a reviewed resource into the server as
 * another account, and the static helpers find views by their shown text and climb to what can be
 * clicked, so tests tap what a user sees. Steps the test host cannot drive, such as picking a file
 * or an industry, are done by posting the picker's EventBus event directly.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.ClipboardManager;
import android.content.Context;

import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.resources.CommentListActivity;
import com.gallelia.site.activity.resources.SendResourcesActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.KeyListBean;

import app.bus.FileListHolder;
import app.bus.KeyListPair;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.server.Common;
import site.server.Resources;

/** The resource library, a resource's details, buying and tipping, comments, publishing. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Phone of the signed-in founder, and phone of the account that publishes the fixtures.
     */
    static final String ME = "13800000017", AUTHOR = "13900000017";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Bound before login, so any screen that binds the service gets a live binder.
        bindDownloads(driver);
        driver.toLogin();
        assertTrue(driver.screen(), driver.current instanceof com.gallelia.site.activity.LoginActivity);
        android.app.Activity main = driver.signInAsFounder(ME, "Acme Build");
        assertTrue(driver.screen() + " " + AppDriver.toast(), main instanceof MainActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The host starts no service on bindService here: hands the app's download service to its bindings. */
    static void bindDownloads(AppDriver driver) {
        // setupService creates the service; its binder is then returned for any bindService naming
        // this component.
        DownSercive service = Robolectric.setupService(DownSercive.class);
        shadowOf(driver.app).setComponentNameAndServiceForBindService(
                new ComponentName(driver.app, DownSercive.class), service.onBind(null));
    }

    /** A resource another user published and review passed. */
    static Resources.Resource published(AppDriver driver, String title, int price) {
        synchronized (driver.server) {
            site.server.Accounts.Account author = driver.server.accounts.byPhone(AUTHOR);
            // Reuses the author's account when an earlier call in the same test created it, so
            // several resources share one author.
            if (author == null) author = driver.server.accounts.existing(AUTHOR, "secret1");
            // Stores a small PDF body under the author; the resource then points at the stored
            // file's url, name, id and length.
            Common.StoredFile f = driver.server.common.store(title + ".pdf", "application/pdf", author.id, "zygx",
                    "%PDF-1.4 formwork".getBytes(StandardCharsets.UTF_8));
            Resources.Resource res = new Resources.Resource();
            res.id = driver.server.newId();
            res.userId = author.id;
            res.title = title;
            res.typeId = "wjzyle_1";
            res.subTypeId = "wjzyle1_1";
            res.industryId = "gshy_1";
            res.content = "How the formwork goes up.";
            res.url = driver.server.common.url(f);
            res.fileName = f.name;
            res.fileId = f.id;
            res.size = f.bytes.length;
            res.price = price;
            // Status 1 marks review passed. The tests below set 0 for a resource still under
            // review, which is also what a new publish stores.
            res.status = 1;
            res.time = site.server.SiteServer.now();
            driver.server.resources.resources.put(res.id, res);
            return res;
        }
    }

    /** Taps the row or button showing this text (the nearest clickable view around it). */
    static void tap(AppDriver driver, String text) throws InterruptedException {
        // A first search may fail because the row is not yet laid out, so lists are scrolled to
        // their ends and the search runs once more after 300 ms.
        View v = find(driver.current.getWindow().getDecorView(), text);
        if (v == null) {
            scrollLists(driver.current.getWindow().getDecorView());
            driver.idle(300);
            v = find(driver.current.getWindow().getDecorView(), text);
        }
        assertNotNull("no " + text + " in " + driver.screen(), v);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) v = (View) v.getParent();
        v.performClick();
        // Gives the click's work, and Butterknife's click guard, time to run before the next tap.
        driver.idle(300);
    }

    /** Taps the view with this id in the list row showing this text. */
    static void tapIn(AppDriver driver, String text, int id) throws InterruptedException {
        inRow(driver, text, id).performClick();
        driver.idle(300);
    }

    /** The view with this id in the list row showing this text. */
    static View inRow(AppDriver driver, String text, int id) throws InterruptedException {
        View v = find(driver.current.getWindow().getDecorView(), text);
        if (v == null) {
            scrollLists(driver.current.getWindow().getDecorView());
            driver.idle(300);
            v = find(driver.current.getWindow().getDecorView(), text);
        }
        assertNotNull("no " + text + " in " + driver.screen(), v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }


    /** Scrolls each list on screen to its end (rows below the screen are not laid out). */
    static void scrollLists(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
            // Scrolls to the last item only when there is one, since an empty adapter would give
            // position -1.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps a view of the dialog on top (then lets the click guard re-arm). */
    static void tapDialog(AppDriver driver, int id) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        driver.idle(300);
    }

    /**
     * Searches depth-first in child order and returns the first shown TextView whose text equals
     * the string exactly. A view that is not shown cuts off its whole subtree.
     */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Opens the library tab, waits for its load, then taps the title and waits up to 3000 ms for
     * the detail screen.
     */
    private ResourceDetilsActivity openDetails(String title) throws Exception {
        driver.tap("资源");
        driver.idle(1000);
        tap(driver, title);
        assertTrue(driver.follow(3000) instanceof ResourceDetilsActivity);
        driver.idle(500);
        return (ResourceDetilsActivity) driver.current;
    }

    @Test
    public void theLibraryListsPublishedResourcesByTypeAndOpensOne() throws Exception {
        published(driver, "Formwork method", 0);
        driver.click(R.id.rescue);
        driver.idle(1000);
        assertTrue(driver.texts().toString(), driver.texts().contains("Formwork method"));
        // The resource shows under the 施工技术 row, whose more icon opens the full list for that
        // type.
        tapIn(driver, "施工技术", R.id.frescl_more_iv);
        assertTrue(driver.follow(3000) instanceof ResListActivity);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().contains("Formwork method"));
        tap(driver, "Formwork method");
        assertTrue(driver.follow(3000) instanceof ResourceDetilsActivity);
        driver.idle(500);
        // A price of 0 is shown with the free label.
        assertTrue(driver.screen(), driver.texts().contains("免费"));
    }

    @Test
    public void aFreeResourceIsDownloadedOpenedSavedToTheDiskCollectedRatedAndShared() throws Exception {
        published(driver, "Formwork method", 0);
        ResourceDetilsActivity details = openDetails("Formwork method");
        // Granted before the download, which writes to storage.
        shadowOf(driver.app).grantPermissions(app.StoragePaths.storagePermissions);
        // The first tap downloads; once it is done the button reads the open label, and later taps
        // offer a dialog of actions instead.
        driver.click(R.id.tv_down);
        driver.idle(1500);
        assertEquals("打开", details.downTv.getText().toString());
        driver.click(R.id.tv_down);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打开");
        // Opening is checked only through the started intent; the viewer itself is not driven.
        Intent look = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(FileLookActivity.class.getName(), look.getComponent().getClassName());
        driver.click(R.id.tv_down);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到云盘");
        driver.idle(800);
        driver.click(R.id.tv_collect);
        // Votes up, then down. The expected counts show the down vote replacing the up vote rather
        // than adding to it.
        driver.click(R.id.tv_zan);
        driver.click(R.id.tv_cai);
        driver.idle(500);
        assertEquals("已收藏", details.collectTv.getText().toString());
        assertEquals("赞 0", details.zanTv.getText().toString());
        assertEquals("踩 1", details.caiTv.getText().toString());
        synchronized (driver.server) {
            // One download is recorded, and the cloud-disk save stored a file named after the
            // resource.
            assertEquals(1, driver.server.resources.downloads.size());
            assertTrue(driver.server.disk.files.values().stream().anyMatch(f -> "Formwork method".equals(f.bean.get("fileName"))));
        }
        details.rightTv.performClick();
        driver.idle(300);
        // The link option puts a url containing /files/ on the clipboard.
        tapDialog(driver, R.id.linear_url);
        ClipboardManager clip = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("/files/"));
        details.rightTv.performClick();
        driver.idle(300);
        // The other share option is checked only through a log line starting with sendReq.
        tapDialog(driver, R.id.linear_weixin);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
    }

    @Test
    public void aCommentIsPostedAndCounted() throws Exception {
        published(driver, "Formwork method", 0);
        ResourceDetilsActivity details = openDetails("Formwork method");
        driver.click(R.id.tv_comment);
        assertTrue(driver.follow(3000) instanceof CommentListActivity);
        driver.idle(500);
        driver.type(R.id.et_comment, "Clear and useful");
        // Posting adds the comment to the list and to its heading count, and the detail screen's
        // counter follows it to 1.
        driver.tap("发送");
        driver.idle(1000);
        assertTrue(driver.screen(), driver.texts().contains("Clear and useful"));
        assertTrue(driver.screen(), driver.texts().contains("全部评论（1）"));
        assertEquals("评论 1", details.commentTv.getText().toString());
    }

    @Test
    public void aResourceIsPublishedAndWaitsForReview() throws Exception {
        ((MainActivity) driver.current).onOptionSelected(3);
        SendResourcesActivity send = (SendResourcesActivity) driver.follow(3000);
        File file = new File(driver.app.getFilesDir(), "Scaffold check.pdf");
        Files.write(file.toPath(), "%PDF-1.4 scaffold".getBytes(StandardCharsets.UTF_8));
        // Posts the list a file picker would send, tagged with the form's TAG so the form takes it
        // as its own.
        EventBus.getDefault().post(new FileListHolder(send.TAG,
                Collections.singletonList(new FileDetail(file.getName(), file.getPath(), file.length()))));
        // Lays out row 5 so the rows the next taps look for exist.
        Steps.show(send.recyclerView, 5);
        tap(driver, "资源类型");
        driver.follow(3000);
        tap(driver, "安全管理");
        tap(driver, "安全制度");
        // Type, subtype and confirm are picked on their own screen; the driver is then pointed
        // back at the form.
        tap(driver, "完成");
        driver.current = send;
        KeyListBean industry = new KeyListBean();
        industry.setId("gshy_1");
        industry.setName("房屋建筑");
        // Posts the industry as its picker would, using the same id as the fixtures.
        EventBus.getDefault().post(industry);
        driver.idle(300);
        ((TextView) send.titleBean.getEditText()).setText("Scaffold check");
        // Choosing the paid option brings up the price field filled in next.
        tap(driver, "付费");
        driver.idle(300);
        ((TextView) send.priceBean.getEditText()).setText("6");
        StringBuilder content = new StringBuilder();
        while (content.length() < 100) content.append("Check each tie and base plate. ");
        // Rows of type 7 hold the summary text that the 100-character check reads.
        for (BaseAddDataBean row : send.items) if (row.getType() == 7) ((TextView) row.getEditText()).setText(content);
        tap(driver, "提交");
        driver.idle(2500);
        synchronized (driver.server) {
            // Shows the toast text as the failure message if nothing was stored.
            assertEquals(AppDriver.toast(), 1, driver.server.resources.resources.size());
            Resources.Resource res = driver.server.resources.resources.values().iterator().next();
            assertEquals("Scaffold check", res.title);
            assertEquals(6, res.price);
            // The 安全制度 choice is stored as this subtype. Status 0 means waiting for review, and
            // the form closes after a successful submit.
            assertEquals("wjzyle2_1", res.subTypeId);
            assertEquals(0, res.status);
            assertEquals("Scaffold check.pdf", res.fileName);
        }
        assertTrue(send.isFinishing());
    }

    @Test
    public void aResourceUnderReviewIsNotListedAndAnEmptyCommentIsNotSent() throws Exception {
        Resources.Resource pending = published(driver, "Draft method", 0);
        published(driver, "Formwork method", 0);
        synchronized (driver.server) {
            // Changed under the server's lock after both are stored, turning the first into a
            // resource still under review.
            pending.status = 0;
        }
        ResourceDetilsActivity details = openDetails("Formwork method");
        // The draft title appears nowhere on the screen now shown.
        assertTrue(find(driver.current.getWindow().getDecorView(), "Draft method") == null);
        driver.click(R.id.tv_comment);
        driver.follow(3000);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().contains("全部评论（0）"));
        // An empty comment is refused with a toast, and the server's comment list stays empty.
        driver.click(R.id.sendView);
        assertEquals("请输入评论内容", AppDriver.toast());
        synchronized (driver.server) {
            assertTrue(driver.server.resources.comments.isEmpty());
        }
        driver.current = details;
        // Reuses the open detail screen with the pending resource's id; loading it fails with the
        // not-found toast.
        details.id = pending.id;
        details.loadDetails();
        driver.idle(800);
        assertEquals("资料不存在", AppDriver.toast());
    }

    @Test
    public void publishingRefusesAMissingTypeAndAShortSummary() throws Exception {
        ((MainActivity) driver.current).onOptionSelected(3);
        SendResourcesActivity send = (SendResourcesActivity) driver.follow(3000);
        File file = new File(driver.app.getFilesDir(), "Scaffold check.pdf");
        Files.write(file.toPath(), "%PDF-1.4 scaffold".getBytes(StandardCharsets.UTF_8));
        EventBus.getDefault().post(new FileListHolder(send.TAG,
                Collections.singletonList(new FileDetail(file.getName(), file.getPath(), file.length()))));
        driver.idle(300);
        ((TextView) send.titleBean.getEditText()).setText("Scaffold check");
        scrollLists(send.getWindow().getDecorView());
        driver.idle(300);
        // Ten characters, far below the 100 the form requires.
        for (BaseAddDataBean row : send.items) if (row.getType() == 7) ((TextView) row.getEditText()).setText("Too short.");
        tap(driver, "提交");
        // The type is checked before the summary length, so the first submit fails on the missing
        // type.
        assertEquals("请选择资源类型", AppDriver.toast());
        KeyListBean type = new KeyListBean(), sub = new KeyListBean(), industry = new KeyListBean();
        type.setId("wjzyle_2");
        sub.setId("wjzyle2_1");
        industry.setId("gshy_1");
        // Posts type and subtype as one pair, plus the industry, as the pickers would, so the
        // second submit gets as far as the length check.
        EventBus.getDefault().post(new KeyListPair(type, sub));
        EventBus.getDefault().post(industry);
        driver.idle(300);
        tap(driver, "提交");
        assertEquals("填写内容至少100字", AppDriver.toast());
        // Neither refused submit stored a resource.
        synchronized (driver.server) {
            assertTrue(driver.server.resources.resources.isEmpty());
        }
    }
}

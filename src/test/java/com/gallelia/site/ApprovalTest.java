/*
 * Exercises the expense approval screens end to end. Each test seeds an application straight into
 * the server, opens it from the list screen reached through a home module, acts on it by tapping
 * shown texts and answering the confirm dialog, then checks the server's record under its lock and
 * the toast shown. setUp signs in a founder and adds two colleagues whose ids serve as applicants
 * and approvers. The list activity is opened once per test and reused by every later open.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.dialog.AppleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import site.server.Approvals;
import site.server.Common;

/** An application opened from the lists: approve, refuse, transfer, revoke, urge, resubmit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class ApprovalTest {
    private AppDriver driver;
    private OfficeSteps steps;
    private String liId, hanId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        // The host binds the screen's download service.
        shadowOf(driver.app).setComponentNameAndServiceForBindService(new ComponentName(driver.app, DownSercive.class),
                Robolectric.buildService(DownSercive.class).create().get().onBind(new Intent()));
        // The binding is registered before any screen opens, so a screen that binds the download
        // service while starting gets its binder.
        driver.toLogin();
        steps.founder("13800000301");
        liId = steps.colleague("13800000302", "李雷");
        hanId = steps.colleague("13800000303", "韩梅梅");
    }

    @After
    public void tearDown() throws Exception {
        steps.stop();
    }

    /** Opens the cost list's tab and the application titled so. */
    private ApplyListActivity list;

    /**
     * The cost application module is the default.
     */
    private ApplyDetailsActivity open(int tab, String title) throws Exception {
        return open("费用申请", tab, title);
    }

    private ApplyDetailsActivity open(String module, int tab, String title) throws Exception {
        // Only the first call opens the module; later calls make the saved list current again,
        // since driver.current has moved on to a details screen.
        if (list == null) {
            steps.openModule(module);
            list = (ApplyListActivity) driver.follow(3000);
        }
        driver.current = list;
        driver.idle(500);
        // Only the chosen tab's fragment view is searched, so a title shown on both tabs taps the
        // row in the intended one.
        steps.tap(list.pagerFragments.get(tab).getFragment().getView(), title);
        assertTrue(driver.follow(3000) instanceof ApplyDetailsActivity);
        driver.idle(500);
        return (ApplyDetailsActivity) driver.current;
    }

    private void confirm(String text) throws InterruptedException {
        // Takes the latest dialog as the confirm dialog: its text is entered before the confirm
        // view is clicked, then 800 ms let the request finish.
        AppleDialog dialog = (AppleDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(text);
        dialog.sureTv.performClick();
        driver.idle(800);
    }

    @Test
    public void theFirstApproverAgreesAndTheNextOneTakesOver() throws Exception {
        // A colleague applies; the signed-in founder approves first and the other colleague
        // second, which is why both steps are checked below.
        Approvals.Application a = steps.seed(1, liId, "bxfylx_3", 90, Approvals.SUBMITTED, steps.founderId, hanId);
        open(1, "住宿费");
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("转交", "拒绝", "同意", "李雷")));
        steps.tap("同意");
        confirm("可以");
        assertEquals("操作成功", AppDriver.toast());
        synchronized (driver.server) {
            assertEquals(Approvals.IN_APPROVAL, a.exStatus);
            assertEquals(2, a.steps.get(0).exStatus);
            assertEquals(1, a.steps.get(1).exStatus);
        }
        // The agree button leaves the screen once the signed-in user's own step is done.
        assertTrue(!driver.texts().contains("同意"));
    }

    @Test
    public void anApproverRefusesOneAndTransfersAnother() throws Exception {
        // Two applications of different cost types give distinct titles in the list, so each can
        // be opened by its title.
        Approvals.Application refused = steps.seed(1, liId, "bxfylx_3", 90, Approvals.SUBMITTED, steps.founderId);
        Approvals.Application moved = steps.seed(1, liId, "bxfylx_4", 40, Approvals.SUBMITTED, steps.founderId);
        ApplyDetailsActivity details = open(1, "住宿费");
        steps.tap("拒绝");
        confirm("超标");
        synchronized (driver.server) {
            assertEquals(Approvals.REFUSED, refused.exStatus);
            assertEquals("超标", refused.steps.get(0).content);
        }
        // The details screen is finished before the next open, which switches back to the saved
        // list.
        details.finish();
        open(1, "办公用品");
        steps.tap("转交");
        // The choose-transferee entry lives in the dialog's own window, so the search starts from
        // that dialog's decor view.
        steps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择转交人");
        steps.choosePeople("韩梅梅");
        confirm("请韩经理审批");
        synchronized (driver.server) {
            assertEquals(4, moved.steps.get(0).exStatus);
            assertEquals(hanId, moved.steps.get(1).userId);
            assertEquals(1, moved.steps.get(1).exStatus);
        }
    }

    @Test
    public void theApplicantUrgesOnceAndRevokes() throws Exception {
        // Here the founder is the applicant, so the application shows on tab 0 and offers urge and
        // revoke.
        Approvals.Application a = steps.seed(1, steps.founderId, "bxfylx_1", 50, Approvals.SUBMITTED, liId);
        open(0, "交通费");
        steps.tap("催办");
        assertEquals("操作成功", AppDriver.toast());
        // A second urge right after the first is turned down with a wait message instead of
        // success.
        steps.tap("催办");
        assertEquals("已催办，请稍后再试", AppDriver.toast());
        steps.tap("撤销");
        synchronized (driver.server) {
            assertEquals(Approvals.REVOKED, a.exStatus);
        }
        // Accepts either a revoked label or the revoke button gone, whichever the screen shows
        // after revoking.
        assertTrue(driver.texts().contains("已撤销") || !driver.texts().contains("撤销"));
    }

    @Test
    public void aRefusedApplicationIsEditedAndSubmittedAgain() throws Exception {
        // A refused application offers resubmit, which opens the form filled from it.
        Approvals.Application a = steps.seed(1, steps.founderId, "bxfylx_1", 50, Approvals.REFUSED, liId);
        open(0, "交通费");
        steps.tap("再次提交");
        AddReimbursedActivity form = (AddReimbursedActivity) driver.follow(3000);
        driver.idle(800);
        View decor = form.getWindow().getDecorView();
        // The amount field is found by its hint and shows the seeded 50 with two decimals before
        // it is changed to 45.
        assertEquals("50.00", OfficeSteps.byHint(decor, "请填写费用金额").getText().toString());
        OfficeSteps.byHint(decor, "请填写费用金额").setText("45");
        steps.tap("提交");
        driver.idle(800);
        assertEquals("修改成功!", AppDriver.toast());
        synchronized (driver.server) {
            assertEquals(Approvals.SUBMITTED, a.exStatus);
            assertEquals(45, a.money, 0.001);
            assertEquals(1, a.steps.get(0).exStatus);
        }
    }

    @Test
    public void aReimbursementsVoucherIsDownloaded() throws Exception {
        // Storage permissions are granted first so the download is not held up by a permission
        // request.
        shadowOf(driver.app).grantPermissions(app.StoragePaths.storagePermissions);
        Approvals.Application a = steps.seed(2, steps.founderId, "bxfylx_2", 88, Approvals.SUBMITTED, liId);
        Common.StoredFile f;
        synchronized (driver.server) {
            // The stored file's URL is attached to the application so the details screen lists it
            // with a download icon.
            f = driver.server.common.store("发票.pdf", "application/pdf", steps.founderId, "cost", "%PDF-1.4".getBytes());
            a.urls.add(driver.server.common.url(f));
        }
        open("费用报销", 0, "餐饮费");
        // The download icon sits in the same row as the file name, so it is looked up through the
        // name's parent.
        View row = OfficeSteps.find(driver.current.getWindow().getDecorView(), "发票");
        AppDriver.seen(((View) row.getParent()).findViewById(R.id.iv_down_content)).performClick();
        // A longer wait gives the download time to reach the server and finish.
        driver.idle(2000);
        assertEquals("文件下载成功!", AppDriver.toast());
        synchronized (driver.server) {
            assertEquals(f.id, driver.server.resources.downloads.get(0).fileId);
        }
    }
}

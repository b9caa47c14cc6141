/*
 * Tests leave applications from the home grid, with the office steps helper doing the signing in,
 * module opening and tapping. Setup creates a founder and a colleague, 李雷, whose id is the
 * expected approver. Each test opens the leave module, either to fill a new application or to read
 * the lists made from seeded applications. The applications are then checked on the server.
 * Picking both times makes the server work out the duration, or refuse an overlap, before the form
 * is submitted.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.activity.cost.LeaveListActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import site.server.Approvals;

/** Leave and overtime applications from the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class LeaveTest {
    private AppDriver driver;
    private OfficeSteps steps;
    private LeaveListActivity list;
    private String liId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        driver.toLogin();
        steps.founder("13800000201");
        // The colleague's id is kept to check approval steps and to seed applications on that
        // person's behalf.
        liId = steps.colleague("13800000202", "李雷");
    }

    @After
    public void tearDown() throws Exception {
        // Stopping goes through the steps helper, not the driver directly.
        steps.stop();
    }

    private View decor() {
        return driver.current.getWindow().getDecorView();
    }

    /**
     * Opens the module by its grid title and keeps the list screen, because the new application is
     * later counted in its first page. Then the add control on that list opens the form.
     */
    private AddLeaveActivity openForm(String module) throws Exception {
        steps.openModule(module);
        list = (LeaveListActivity) driver.follow(3000);
        steps.tapAdd(decor());
        assertTrue(driver.follow(3000) instanceof AddLeaveActivity);
        driver.idle(500);
        return (AddLeaveActivity) driver.current;
    }

    /**
     * Taps the named row to open the time dialog and sets the picker to the time, parsed in the
     * default zone. After confirming, it waits for the server's reply to the pick.
     */
    private void pickTime(String row, String time) throws Exception {
        steps.tap(row);
        TimeDialog dialog = (TimeDialog) ShadowDialog.getLatestDialog();
        dialog.dateTimePicker.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
        dialog.findViewById(R.id.confirm_tv).performClick();
        driver.idle(600);
    }

    @Test
    public void aLeaveTakesItsDurationFromTheServerAndGoesToItsApprover() throws Exception {
        AddLeaveActivity form = openForm("请假申请");
        steps.tap("请假类型");
        steps.pickInDialog("年假");
        pickTime("开始时间", "2027-01-04 09:00");
        pickTime("结束时间", "2027-01-05 12:00");
        // From 2027-01-04 09:00 to 2027-01-05 12:00, the field shows the server's duration, 12.00,
        // not one computed by the form.
        assertEquals("12.00", OfficeSteps.byHint(decor(), "请填写请假时长").getText().toString());
        OfficeSteps.byHint(decor(), "请输入请假事由").setText("回家");
        steps.chooseIn(form, "selectPeopleFragment", "李雷");
        steps.tap("提交");
        driver.idle(800);
        assertEquals("新增成功!", AppDriver.toast());
        // The first pager page lists the user's own applications, and the new one is already
        // there.
        assertEquals(1, ((com.gallelia.site.fragment.cost.LeaveListFragment) list.pagerFragments.get(0).getFragment()).items.size());
        synchronized (driver.server) {
            Approvals.Application a = driver.server.approvals.applications.values().iterator().next();
            assertEquals(3, a.plate);
            // The record holds 720, which is 60 times the 12.00 shown on the form.
            assertEquals(720, a.duration);
            // Choosing 年假 in the dialog stores the type code qjlx_3 under plate 3.
            assertEquals("qjlx_3", a.leaveType);
            assertEquals(liId, a.steps.get(0).userId);
        }
    }

    @Test
    public void myLeavesAndThoseAwaitingMeAreListed() throws Exception {
        // Seeds two plate-3 applications. The founder's qjlx_1 was refused by 李雷, and 李雷's qjlx_2
        // is still submitted and waits for the founder.
        steps.seed(3, steps.founderId, "qjlx_1", 0, Approvals.REFUSED, liId);
        steps.seed(3, liId, "qjlx_2", 0, Approvals.SUBMITTED, steps.founderId);
        steps.openModule("请假申请");
        LeaveListActivity list = (LeaveListActivity) driver.follow(3000);
        driver.idle(500);
        View mine = list.pagerFragments.get(0).getFragment().getView(), toApprove = list.pagerFragments.get(1).getFragment().getView();
        // The applicant's own item shows a masked phone number, because the founder was never
        // given a name.
        assertEquals(Arrays.asList("已拒绝", "138****0201的事假申请"), OfficeSteps.texts(mine, "请假时间"));
        assertEquals(Arrays.asList("审批中", "李雷的病假申请"), OfficeSteps.texts(toApprove, "请假时间"));
    }

    @Test
    public void aLeaveOverlappingAnotherIsRefused() throws Exception {
        steps.seed(3, steps.founderId, "qjlx_1", 0, Approvals.PASSED, liId);
        openForm("请假申请");
        pickTime("开始时间", "2026-12-21 14:00");
        pickTime("结束时间", "2026-12-22 10:00");
        assertEquals("该时间段内已有请假申请", AppDriver.toast());
        // After the overlap toast, the duration field stays empty.
        assertEquals("", OfficeSteps.byHint(decor(), "请填写请假时长").getText().toString());
    }
}

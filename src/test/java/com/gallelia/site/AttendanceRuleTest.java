/*
 * Sets attendance rules through the punch clock's settings screens and checks what the server then
 * holds in attendance.rules. openRules leads every test to AttendanceActivity; each test then
 * picks a rule kind, fills AttendanceSetActivity through its pickers and submits. A picker that
 * finishes itself leaves the driver on it, so after each one driver.current is set back to the
 * form. pickTime and back carry out the dialog turns and the result delivery that a device would
 * perform.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.office.AttendanceActivity;
import com.gallelia.site.activity.office.AttendanceListActivity;
import com.gallelia.site.activity.office.AttendancePeopleActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.view.DragImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.server.Attendance;

/** Setting attendance rules from the punch clock's 统计 menu, 考勤设置. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRuleTest extends AttendanceBase {

    /** Opens the rules screen where the code routes to it, with the device at (LAT, LON). */
    AttendanceActivity openRules() throws Exception {
        module("定位打卡");
        at(LAT, LON);
        driver.click(R.id.right_tv);
        tapInDialog("考勤设置");
        Activity rules = driver.follow(3000);
        assertTrue(rules instanceof AttendanceActivity);
        return (AttendanceActivity) rules;
    }

    /** Turns the open time dialog's wheels and confirms. */
    void pickTime(int hour, int minute) throws InterruptedException {
        // Reads the dialog the last tap opened and sets its wheels directly, so pickTime only
        // works right after a tap that shows a TimeDialog.
        TimeDialog dialog = (TimeDialog) ShadowDialog.getLatestDialog();
        dialog.dateHourPicker.setSelectedHost(hour);
        dialog.dateHourPicker.setSelectedMinute(minute);
        dialog.findViewById(R.id.confirm_tv).performClick();
        driver.idle(300);
    }

    /** Finishes the picker on screen and hands its result to the screen below. */
    void back(Activity picker, Activity below) throws InterruptedException {
        assertTrue(picker.isFinishing());
        // The picker's result code and data reach onActivityResult of below, with the picker's own
        // launch intent as the request; this only holds once the picker has called finish, hence
        // the check above.
        shadowOf(below).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        driver.current = below;
        driver.idle(300);
    }

    @Test
    public void anOfficeRuleIsSetWithItsDaysHoursPeoplePlaceAndRange() throws Exception {
        openRules();
        tap("办公室考勤");
        AttendanceSetActivity set = (AttendanceSetActivity) driver.follow(3000);
        String name = driver.server.accounts.displayName(driver.server.accounts.byId(me));
        // Tapping 一 to 五 is what makes the stored week "1,2,3,4,5".
        for (String day : new String[]{"一", "二", "三", "四", "五"}) tap(day);
        tap("上班时间");
        // Hour 9, minute 0 is stored as "09:00:00", with seconds added.
        pickTime(9, 0);
        tap("下班时间");
        pickTime(18, 0);
        tap("考勤人员");
        assertTrue(driver.follow(3000) instanceof AttendancePeopleActivity);
        tap(name);
        driver.click(R.id.right_tv);
        // The people screen stays current after its right_tv, so the driver is moved back to the
        // form by hand.
        driver.current = set;
        tap("考勤地址");
        ChooseAddressActivity address = (ChooseAddressActivity) driver.follow(3000);
        // right_tv keeps the map's current spot, which is why rule.lat later equals the LAT that
        // openRules placed the device at.
        driver.click(R.id.right_tv);
        back(address, set);
        tap("有效考勤范围");
        assertTrue(driver.follow(3000) instanceof ChooseIndustryActivity);
        tap("300");
        driver.current = set;
        find(driver.current.getWindow().getDecorView(), "考勤名称");
        set.items.get(0).getEditText().setText("总部");
        tap("提交");
        Attendance.Rule rule = driver.server.attendance.rules.values().iterator().next();
        assertEquals("总部", rule.title);
        // Office rules are stored with type 1; the other-rule test sets type 3 so that its seeded
        // rules are listed under 其他考勤.
        assertEquals(1, rule.type);
        assertEquals("1,2,3,4,5", rule.week);
        assertEquals("09:00:00", rule.startTime);
        assertEquals("18:00:00", rule.endTime);
        assertEquals(300, rule.range);
        assertEquals(LAT, rule.lat, 1e-6);
        assertEquals(me, rule.persons.get(0));
        assertTrue(set.isFinishing());
    }

    @Test
    public void theFormNamesTheFirstMissingField() throws Exception {
        openRules();
        tap("办公室考勤");
        AttendanceSetActivity set = (AttendanceSetActivity) driver.follow(3000);
        tap("提交");
        // The name is checked before the time: an empty form asks for the name first, and a named
        // form then asks for the time.
        assertEquals("请输入考勤名称", AppDriver.toast());
        find(driver.current.getWindow().getDecorView(), "考勤名称");
        set.items.get(0).getEditText().setText("总部");
        tap("提交");
        assertEquals("请选择考勤时间", AppDriver.toast());
        assertTrue(driver.server.attendance.rules.isEmpty());
    }

    @Test
    public void otherRulesAreListedAndOpenWithTheirSettings() throws Exception {
        Attendance.Rule other = rule("08:00:00", "17:00:00");
        // The first seeded rule gets the id r0 and is put into the map by hand, while holding the
        // server's lock.
        other.id = "r0";
        other.type = 3;
        synchronized (driver.server) { driver.server.attendance.rules.put(other.id, other); }
        Attendance.Rule rule = rule("09:00:00", "18:00:00");
        rule.type = 3;
        rule.title = "仓库";
        openRules();
        tap("其他考勤");
        assertTrue(driver.follow(3000) instanceof AttendanceListActivity);
        Steps.showsRows(((AttendanceListActivity) driver.current).recyclerView, 2);
        tap("仓库");
        AttendanceSetActivity set = (AttendanceSetActivity) driver.follow(3000);
        assertEquals(rule.id, set.attendanceId);
        assertTrue(driver.texts().containsAll(Arrays.asList("其他考勤", "仓库")));
        find(driver.current.getWindow().getDecorView(), "200");
        // 09:00 is the stored 09:00:00 start, shown without its seconds.
        find(driver.current.getWindow().getDecorView(), "09:00");
    }

    @Test
    public void aProjectRuleTakesItsNameFromTheChosenProject() throws Exception {
        String project = driver.addProject(company, "Riverside Tower", 500103, "2026-01-01", "2099-12-31");
        openRules();
        tap("项目考勤");
        AttendanceListActivity list = (AttendanceListActivity) driver.follow(3000);
        // The add button is the last child of contentLayout, a DragImageView rather than a plain
        // row.
        View add = list.contentLayout.getChildAt(list.contentLayout.getChildCount() - 1);
        assertTrue(add instanceof DragImageView);
        add.performClick();
        AttendanceSetActivity set = (AttendanceSetActivity) driver.follow(3000);
        Steps.showsRows(set.recyclerView, 2);
        tap("项目考勤名称");
        Activity projects = driver.follow(3000);
        assertTrue(projects instanceof ChooseProActivity);
        tap("Riverside Tower");
        back(projects, set);
        // Choosing Riverside Tower puts the project id that addProject returned into the first
        // item's ids.
        assertEquals(project, set.items.get(0).getIds());
        tap("提交");
        assertEquals("请选择考勤时间", AppDriver.toast());
    }

    @Test
    public void theOfficeRuleIsChangedThroughItsMenu() throws Exception {
        Attendance.Rule rule = rule("09:00:00", "18:00:00");
        openRules();
        tap("办公室考勤");
        AttendanceSetActivity set = (AttendanceSetActivity) driver.follow(3000);
        assertEquals(rule.id, set.attendanceId);
        driver.click(R.id.right_iv);
        tapInDialog("修改");
        find(driver.current.getWindow().getDecorView(), "考勤名称");
        set.items.get(0).getEditText().setText("总部");
        tap("提交");
        // The Rule that rule() returned is read again after submitting, so these checks expect the
        // server to change that object in place rather than replace it.
        assertEquals("总部", rule.title);
        assertEquals("09:00:00", rule.startTime);
        assertEquals(me, rule.persons.get(0));
        assertTrue(set.isFinishing());
    }
}

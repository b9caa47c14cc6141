/*
 * Drives the punch-clock screen opened from the home grid through its outcomes against the test
 * server's attendance data. Each test sets an attendance rule with rule(...) where it needs one,
 * opens the screen with module, and places the device with at. It then clicks the clock and checks
 * the server's punch list, the toast, and the dialog on top. In the third test, a rule added after
 * the screen opened is picked up by opening a new screen rather than reusing the old one.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.dialog.ClockScussDialog;
import com.gallelia.site.dialog.PunchDialog;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.server.Attendance;

/** Punching the clock from the home grid's 定位打卡, in and out of the rule's range. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockTest extends AttendanceBase {

    @Test
    public void inRangeTheClockPunchesOnThenOffDuty() throws Exception {
        // A rule spanning the whole day, so the time of the run never falls outside working hours.
        rule("00:00:00", "23:59:59");
        PunchClockActivity clock = (PunchClockActivity) module("定位打卡");
        // 0.0005 degrees of latitude is about 55 m from the rule's point, close enough for the
        // screen to report inRange.
        at(LAT + 0.0005, LON);
        assertTrue(clock.inRange);
        // The first click records an on-duty punch (type 0) and turns the button to the off-duty
        // label. The second click fills endTime on that same punch instead of adding another,
        // hence the size check of 1.
        driver.click(R.id.clock_layout);
        Attendance.Punch p = driver.server.attendance.punches.get(0);
        assertEquals(0, p.type);
        assertEquals("打卡成功", AppDriver.toast());
        assertEquals("下班打卡", clock.punchStatus.getText().toString());
        driver.click(R.id.clock_layout);
        assertNotNull(p.endTime);
        assertEquals(1, driver.server.attendance.punches.size());
    }

    @Test
    public void outOfRangeTheClockOffersAFieldPunchWithANote() throws Exception {
        rule("00:00:00", "23:59:59");
        PunchClockActivity clock = (PunchClockActivity) module("定位打卡");
        // 0.01 degrees of latitude is about 1.1 km away, outside the range, so a click opens the
        // note dialog instead of punching.
        at(LAT + 0.01, LON);
        assertTrue(!clock.inRange);
        driver.click(R.id.clock_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PunchDialog);
        ((TextView) dialog.findViewById(R.id.desc)).setText("at the supplier");
        driver.tap(dialog.getWindow().getDecorView(), "提交");
        // Lets the submit's request reach the server before its punch list is read.
        driver.idle(200);
        Attendance.Punch p = driver.server.attendance.punches.get(0);
        assertEquals(1, p.type);
        // A field punch (type 1) carries the address the screen showed and the typed note.
        assertEquals(clock.addressTv.getText().toString(), p.address);
        assertEquals("at the supplier", p.comment);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClockScussDialog);
    }

    @Test
    public void withoutARuleOrAFixTheClockDoesNotPunch() throws Exception {
        // With both providers off no fix ever arrives, so the address shows the failure text.
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PunchClockActivity clock = (PunchClockActivity) module("定位打卡");
        assertEquals("未设置考勤规则", clock.tipsTv.getText().toString());
        assertEquals("定位失败!", clock.addressTv.getText().toString());
        driver.click(R.id.clock_layout);
        assertEquals("未设置考勤规则", AppDriver.toast());
        rule("00:00:00", "23:59:59");
        // Closes this screen and opens a new one so the rule added above is loaded; with still no
        // fix, the click is refused with the locating toast.
        driver.current.finish();
        driver.follow(100);
        PunchClockActivity again = (PunchClockActivity) driver.open(new Intent(driver.app, PunchClockActivity.class));
        driver.click(R.id.clock_layout);
        assertEquals("正在定位，请稍后", AppDriver.toast());
        assertTrue(driver.server.attendance.punches.isEmpty());
    }

    @Test
    public void onADayOffTheServerRefusesTheOnDutyPunch() throws Exception {
        Attendance.Rule rule = rule("00:00:00", "23:59:59");
        // Maps Calendar's Sunday=1..Saturday=7 onto Monday=1..Sunday=7: a Monday gives (2+5)%7+1 =
        // 1, and a Sunday gives (1+5)%7+1 = 7.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // The rule's week then holds only tomorrow (Monday 1 gives 2, Sunday 7 wraps to 1), so
        // today is a day off and the on-duty punch is refused.
        rule.week = String.valueOf(today % 7 + 1);
        module("定位打卡");
        at(LAT, LON);
        driver.click(R.id.clock_layout);
        assertEquals("今天不是考勤日", AppDriver.toast());
        assertTrue(driver.server.attendance.punches.isEmpty());
    }

    @Test
    public void aFieldPunchWantsANote() throws Exception {
        module("定位打卡");
        at(LAT, LON);
        // The tips text opens the field-punch dialog directly. Submitting it with an empty note is
        // refused, the dialog stays up, and nothing reaches the server.
        driver.click(R.id.tips_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        driver.tap(dialog.getWindow().getDecorView(), "提交");
        assertEquals("请输入备注!", AppDriver.toast());
        assertTrue(dialog.isShowing());
        assertTrue(driver.server.attendance.punches.isEmpty());
    }
}

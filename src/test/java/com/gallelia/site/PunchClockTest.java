package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.dialog.PunchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.server.Attendance;

/** A1, A2: punching the clock from the home grid's 定位打卡, in and out of the rule's range. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockTest extends AttendanceBase {

    @Test
    public void inRangeTheClockPunchesOnThenOffDuty() throws Exception {
        rule("00:00:00", "23:59:59");
        PunchClockActivity clock = (PunchClockActivity) module("定位打卡");
        at(LAT + 0.0005, LON);
        assertTrue(clock.inRange);
        driver.click(R.id.clock_layout);
        Attendance.Punch p = driver.server.attendance.punches.get(0);
        assertEquals(0, p.type);
        assertEquals("打卡成功", toast());
        assertEquals("下班打卡", clock.punchStatus.getText().toString());
        driver.click(R.id.clock_layout);
        assertNotNull(p.endTime);
        assertEquals(1, driver.server.attendance.punches.size());
    }

    @Test
    public void outOfRangeTheClockOffersAFieldPunchWithANote() throws Exception {
        rule("00:00:00", "23:59:59");
        PunchClockActivity clock = (PunchClockActivity) module("定位打卡");
        at(LAT + 0.01, LON);
        assertTrue(!clock.inRange);
        driver.click(R.id.clock_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PunchDialog);
        ((TextView) dialog.findViewById(R.id.desc)).setText("at the supplier");
        dialog.findViewById(R.id.submit).performClick();
        driver.idle(500);
        Attendance.Punch p = driver.server.attendance.punches.get(0);
        assertEquals(1, p.type);
        assertEquals(clock.addressTv.getText().toString(), p.address);
        assertEquals("at the supplier", p.comment);
    }
}

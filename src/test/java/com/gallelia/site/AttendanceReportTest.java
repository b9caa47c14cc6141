/*
 * Drives the attendance report screens as a user would under Robolectric. A punch is made through
 * the 定位打卡 module, then the day, month and company reports are opened and their visible texts are
 * checked. Each step reaches a screen by a click. The screen that driver.follow hands back is cast
 * to the activity that step expects, so a wrong screen fails at the cast or at the instanceof
 * check.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.activity.office.DayReportActivity;
import com.gallelia.site.activity.office.MonthlyReportActivity;
import com.gallelia.site.activity.office.ParsonDetailsActivity;

import android.content.Intent;
import android.view.View;

import com.gallelia.site.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My attendance by day and month, the company's figures. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest extends AttendanceBase {

    /** Punches on duty in range, before the rule's start. */
    void punchOnTime() throws Exception {
        // Start and end lie one second apart just before midnight, so a punch made at any earlier
        // time of the test day falls before the start; the 正常 texts below rely on that.
        rule("23:59:58", "23:59:59");
        module("定位打卡");
        at(LAT, LON);
        driver.click(R.id.clock_layout);
    }

    @Test
    public void myDayAndMonthShowTheOnTimePunch() throws Exception {
        punchOnTime();
        driver.click(R.id.right_tv);
        tapInDialog("我的考勤");
        DayReportActivity day = (DayReportActivity) driver.follow(3000);
        // One row is expected per entry in the screen's own calendarList, so the check follows
        // whatever days the screen builds.
        Steps.showsRows(day.recyclerView, day.calendarList.size());
        assertTrue(driver.texts().containsAll(Arrays.asList("上班", "正常打卡", "未打卡")));
        driver.click(R.id.right_tv);
        assertTrue(driver.follow(3000) instanceof MonthlyReportActivity);
        assertTrue(driver.texts().contains("正常1天"));
    }

    @Test
    public void companyFiguresLeadToThePeopleOnePersonAndTheMonth() throws Exception {
        punchOnTime();
        // The punch screen is finished and the looper drained before MainActivity opens again, so
        // the 考勤统计 module is looked up on a fresh home grid.
        driver.current.finish();
        driver.follow(100);
        driver.open(new Intent(driver.app, MainActivity.class));
        CompanyDayReportActivity report = (CompanyDayReportActivity) module("考勤统计");
        assertTrue(driver.texts().containsAll(Arrays.asList("正常1人", "异常0人", "正常", "1")));
        tap("正常");
        assertTrue(driver.follow(3000) instanceof AttendDetailsActivity);
        String name = driver.server.accounts.displayName(driver.server.accounts.byId(me));
        assertTrue(driver.texts().containsAll(Arrays.asList(name, "办公室", "正常")));
        tap(name);
        assertTrue(driver.follow(3000) instanceof ParsonDetailsActivity);
        // Uses the yyyy-MM-dd form in which the person's details screen is expected to show the
        // day of the punch.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(driver.texts().containsAll(Arrays.asList(name, today, "正常")));
        // driver.current is pointed back at the company report kept from the module call, because
        // right_tv must be clicked on that screen to reach its month view.
        driver.current = report;
        driver.click(R.id.right_tv);
        assertTrue(driver.follow(3000) instanceof MonthlyReportActivity);
        assertTrue(driver.texts().contains("正常0人"));
    }

    @Test
    public void aDayWithoutRecordsShowsTheEmptyHint() throws Exception {
        rule("23:59:58", "23:59:59");
        module("定位打卡");
        driver.click(R.id.status_layout);
        DayReportActivity day = (DayReportActivity) driver.follow(3000);
        assertEquals(View.VISIBLE, day.emptyTv.getVisibility());
    }
}

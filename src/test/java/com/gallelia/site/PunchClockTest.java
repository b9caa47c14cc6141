package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.dialog.PunchDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.server.Attendance;

/** A1, A2: punching the clock from the home grid's 定位打卡, in and out of the rule's range. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockTest {
    static final double LAT = 31.2304, LON = 121.4737;
    AppDriver driver;
    String me;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        driver.launch();
        driver.skipGuide();
        driver.follow(3000);
        assertTrue(driver.signInAsFounder("13800000014", "Acme Build") instanceof MainActivity);
        me = driver.server.companies.members.get(0).userId;
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    LocationManager locations() {
        return (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device reports this position to whoever listens. */
    void at(double lat, double lon) throws InterruptedException {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations()).simulateLocation(fix);
        driver.idle(300);
    }

    /** A rule for me: every day, at (LAT, LON) within 200 m. */
    Attendance.Rule rule() {
        Attendance.Rule r = new Attendance.Rule();
        r.id = "r1";
        r.companyId = driver.server.companies.members.get(0).companyId;
        r.title = "办公室";
        r.type = 1;
        r.week = "1,2,3,4,5,6,7";
        r.startTime = "00:00:00";
        r.endTime = "23:59:59";
        r.address = "office";
        r.lat = LAT;
        r.lon = LON;
        r.range = 200;
        r.createTime = "2020-01-01 00:00:00";
        r.persons.add(me);
        synchronized (driver.server) {
            driver.server.attendance.rules.put(r.id, r);
        }
        return r;
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
            + (v instanceof android.support.v4.view.ViewPager && ((android.support.v4.view.ViewPager) v).getAdapter() != null ? " pages=" + ((android.support.v4.view.ViewPager) v).getAdapter().getCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** The text of the latest toast (utilcode's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(t.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the (clickable parent of the) text shown in this window. */
    static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    PunchClockActivity openClock() throws Exception {
        driver.idle(1000);
        tap(driver.current.getWindow().getDecorView(), "定位打卡");
        PunchClockActivity clock = (PunchClockActivity) driver.follow(3000);
        assertNotNull(clock);
        return clock;
    }

    @Test
    public void inRangeTheClockPunchesOnThenOffDuty() throws Exception {
        rule();
        PunchClockActivity clock = openClock();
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
        rule();
        PunchClockActivity clock = openClock();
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

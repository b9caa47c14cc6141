/*
 * Base for attendance tests: setUp grants location permissions, enables the network provider,
 * signs in as the founder of a newly founded company, and records that founder's user and company
 * ids from the server's first membership. Subclasses seed rules with rule, move the device with
 * at, and drive screens with module, tap and tapInDialog, whose search scrolls any list on screen
 * until the text appears. tearDown stops the driver after every test.
 */
package com.gallelia.site;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelia.site.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import site.server.Attendance;

/** Attendance tests (on a tall screen, where the placeholder layouts have room for every list) start signed in as a company's founder (every module), on a device with a network fix. */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class AttendanceBase {
    /**
     * The point that rule centres every rule on; a fix passed to at with these values lies inside
     * the rule's 200 m range.
     */
    static final double LAT = 31.2304, LON = 121.4737;
    AppDriver driver;
    String me, company;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Permissions and the provider are set before login, so screens that ask for a location
        // while starting find them ready.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        driver.toLogin();
        assertTrue(driver.signInAsFounder("13800000014", "Acme Build") instanceof MainActivity);
        // The driver builds a new server, so the first membership is the one founded just above.
        me = driver.server.companies.members.get(0).userId;
        company = driver.server.companies.members.get(0).companyId;
        driver.idle(500);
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
        // The fix is handed to the listeners registered with the location service, then the idle
        // lets the app react to it.
        shadowOf(locations()).simulateLocation(fix);
        driver.idle(300);
    }

    /** A rule for me: every day between these hours, at (LAT, LON) within 200 m. */
    Attendance.Rule rule(String start, String end) {
        Attendance.Rule r = new Attendance.Rule();
        // A fixed id means a second call replaces the first rule in the map rather than adding
        // another.
        r.id = "r1";
        r.companyId = company;
        r.title = "办公室";
        r.type = 1;
        // All seven days are listed, so the rule applies on whatever day the test runs.
        r.week = "1,2,3,4,5,6,7";
        r.startTime = start;
        r.endTime = end;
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

    /** The lists shown, which a user scrolls to find a row. */
    static void lists(View v, List<RecyclerView> out) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        // Recurses only into shown views, so lists inside hidden containers are left out.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    static View findText(View view, String text) {
        if (!view.isShown()) return null;
        // Compares the whole text as a string, so a partial match does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view showing this text, scrolling the lists on screen as a user would to find it. */
    View find(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        // Lists are collected once before scrolling, so a list that appears while scrolling is not
        // searched.
        lists(root, lists);
        for (RecyclerView list : lists) {
            // Each list is scrolled one position at a time, with the whole window searched again
            // after each step, until the text shows or the list ends; lists without an adapter are
            // skipped.
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                driver.idle(50);
                view = findText(root, text);
            }
        }
        // Fails with the searched text as its message when no scrolling revealed it.
        assertNotNull(text, view);
        return view;
    }

    /** Taps the (clickable parent of the) text shown in this window. */
    void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        driver.idle(300);
    }

    void tap(String text) throws InterruptedException {
        tap(driver.current.getWindow().getDecorView(), text);
    }

    /** Taps a text in the dialog shown last. */
    void tapInDialog(String text) throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps a home grid module and opens the screen it starts. */
    Activity module(String name) throws Exception {
        tap(name);
        // Waits up to 3 s for the module's screen; a module that opens nothing fails with its
        // name.
        Activity next = driver.follow(3000);
        assertNotNull(name, next);
        return next;
    }
}

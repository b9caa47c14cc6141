/*
 * Holds static steps shared by the task and disk tests, each taking the test's AppDriver.
 * openModule finds the home grid offering a module code, taps that row through clickRow, and
 * returns the screen that opens. show forces a list row to be laid out so it can be tapped or
 * read, and showsRows checks how many rows fit on screen together. freshClicks and hostService
 * prepare the host before a test drives the app.
 */
package com.gallelia.site;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.view.HomeLicationView;

import org.robolectric.Robolectric;

/** Steps the task and disk tests share: a home-grid module, a list row. */
final class Steps {
    private Steps() {
    }

    /** Butterknife's click guard is a static the last test may have left shut (its reopening runnable dropped with the looper). */
    static void freshClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        // Null target because the field is static; setting it to true lets this test's first click
        // through.
        f.setBoolean(null, true);
    }

    /** The host runs the app's download/upload service for whoever binds it. */
    static DownSercive hostService(AppDriver driver) {
        DownSercive service = Robolectric.setupService(DownSercive.class);
        // Same binding as ResourcesTest.bindDownloads, but returns the service so a test can
        // inspect it.
        shadowOf(driver.app).setComponentNameAndServiceForBindService(new ComponentName(driver.app, DownSercive.class), service.onBind(null));
        return service;
    }

    /** On the main screen: taps the home-grid tile of this module code and opens the screen it starts. */
    static Activity openModule(AppDriver driver, String code) throws Exception {
        HomeLicationView grid = null;
        // Polls up to 60 times, 50 ms apart (about 3 s in all), for a grid offering the code.
        for (int i = 0; i < 60 && grid == null; i++) {
            grid = find(driver.current.getWindow().getDecorView(), code);
            if (grid == null) driver.idle(50);
        }
        if (grid == null) throw new AssertionError("no tile " + code + " on " + driver.screen());
        for (int i = 0; i < grid.listData.size(); i++)
            if (code.equals(grid.listData.get(i).getModel())) clickRow(driver, grid.recyclerView, i);
        return driver.follow(3000);
    }

    private static HomeLicationView find(View view, String code) {
        if (view instanceof HomeLicationView) {
            // Matches a grid by its data rather than its drawn views, so it is found before the
            // tile's row is laid out.
            for (RoleAuthor a : ((HomeLicationView) view).listData) if (code.equals(a.getModel())) return (HomeLicationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HomeLicationView found = find(((ViewGroup) view).getChildAt(i), code);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls a list to a row and lays it out, so the row is bound; returns the row's view. */
    static View show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measures exactly 1080 by 1920 px and lays out at that size, so the row at position is
        // bound even if the list has had no layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list shows its first n rows together (a row as tall as the list hides the next). */
    static void showsRows(RecyclerView list, int n) {
        // Fails when fewer than n rows exist, or when row n starts at or below the bottom edge.
        // For example, with a 1000 px list and row 2's top at 1000, two rows are not shown
        // together.
        if (list.getChildCount() < n || list.getChildAt(n - 1).getTop() >= list.getHeight())
            throw new AssertionError(list.getChildCount() + " rows shown in " + list.getHeight() + " px");
    }

    /** Taps a list's row as a user would. */
    static void clickRow(AppDriver driver, RecyclerView list, int position) throws InterruptedException {
        show(list, position).performClick();
        driver.idle(300);
    }
}

/*
 * Writes a site log entry through the journal form and its two picker screens, then checks the
 * entry on the server, in the list and on its details screen. The form's weather and content rows
 * each open their own activity. The result of each is handed back by returnTo, which also makes
 * the form current again so later driver calls act on it. One test edits an entry and expects the
 * server to keep one record. Another submits without content and expects a refusal.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.gallelia.site.activity.project.ChooseWeatherActivity;
import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.activity.project.JournalDetailsActivity;
import com.gallelia.site.activity.project.JournalListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Schedules;

/** The site log, written with weather, content and a file, then listed and read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class JournalTest {
    private AppDriver driver;
    private JournalListActivity log;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        ProjectModules.signInWithProject(driver, "13800000061");
        log = (JournalListActivity) Steps.openModule(driver, "HGHJ_XMRZ");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Hands a picker screen's result back to the form that started it. */
    private void returnTo(Activity form, Activity picker) throws InterruptedException {
        // The picker's own launch intent is passed as the request, so the form matches the result
        // to the request it made and reads the picker's result code and data.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Later driver calls act on driver.current, so it must point back at the form before the
        // next row is tapped.
        driver.current = form;
        driver.idle(300);
    }

    /**
     * Waits for the log list to load, then opens the add form from its add button.
     */
    private JournalAddActivity newEntry() throws Exception {
        driver.idle(300);
        ProjectModules.addButton(log).performClick();
        return (JournalAddActivity) driver.follow(3000);
    }

    /** Names the entry Day 12, picks 小雨 on the weather screen and writes its content on the content screen. */
    private void fill(JournalAddActivity form) throws Exception {
        RecyclerView rows = form.recyclerView;
        ProjectModules.type(rows, 0, R.id.etItemValue, "Day 12");
        // Row 2 is the weather row and opens the weather picker.
        ProjectModules.row(rows, 2).performClick();
        ChooseWeatherActivity weather = (ChooseWeatherActivity) driver.follow(3000);
        driver.idle(300);
        // The weather list loads after the picker opens, so the test idles before taking its row
        // 3.
        ProjectModules.row(weather.recyclerView, 3).performClick();
        returnTo(form, weather);
        driver.idle(300);
        // Row 4 opens the content editor. The text typed there reaches the form only through the
        // result handed back below.
        ProjectModules.row(rows, 4).performClick();
        JournalContentActivity content = (JournalContentActivity) driver.follow(3000);
        driver.type(R.id.editText, "Poured slab B2");
        // The right-hand icon in the editor's title bar confirms the text and sets the result.
        driver.click(R.id.right_iv);
        returnTo(form, content);
    }

    @Test
    public void anEntryIsWrittenListedAndRead() throws Exception {
        JournalAddActivity form = newEntry();
        RecyclerView rows = form.recyclerView;
        fill(form);
        ProjectModules.row(rows, 8);
        // Attaches one file named slab.pdf with the body "photo", which appears as the single
        // entry in j.files.
        ProjectModules.pickFiles(driver, form, ProjectModules.file("slab.pdf", "photo"));
        // Row 9 is the submit control.
        ProjectModules.submit(driver, rows, 9);

        Schedules.Journal j = driver.server.schedules.journals.values().iterator().next();
        assertEquals(Arrays.asList("Day 12", "小雨", "Poured slab B2"), Arrays.asList(j.title, j.weather, j.content));
        assertEquals(1, j.files.size());
        assertTrue(form.isFinishing());
        // The form has finished, so the list is made current again and given time to reload the
        // new entry.
        driver.current = log;
        driver.idle(500);
        ProjectModules.row(log.recyclerView, 0).performClick();
        assertTrue(driver.follow(3000) instanceof JournalDetailsActivity);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().containsAll(Arrays.asList("Day 12", "小雨", "Poured slab B2")));
    }

    @Test
    public void anEntryEditedWithoutFilesIsUpdatedInPlace() throws Exception {
        JournalAddActivity form = newEntry();
        RecyclerView rows = form.recyclerView;
        fill(form);
        ProjectModules.submit(driver, rows, 9);

        driver.current = log;
        driver.idle(500);
        // The edit control on the listed entry opens the same form, filled with the stored values.
        AppDriver.seen(ProjectModules.row(log.recyclerView, 0).findViewById(R.id.tvEdit)).performClick();
        JournalAddActivity edit = (JournalAddActivity) driver.follow(3000);
        driver.idle(500);
        ProjectModules.type(edit.recyclerView, 0, R.id.etItemValue, "Day 13");
        ProjectModules.submit(driver, edit.recyclerView, 9);
        // Saving the edit must change the existing record, not add a second one.
        assertEquals(1, driver.server.schedules.journals.size());
        assertEquals("Day 13", driver.server.schedules.journals.values().iterator().next().title);
    }

    @Test
    public void anEntryWithoutContentIsRefused() throws Exception {
        JournalAddActivity form = newEntry();
        ProjectModules.type(form.recyclerView, 0, R.id.etItemValue, "Day 12");
        // Weather and content were never chosen, so the content check stops the submit with a
        // toast.
        ProjectModules.submit(driver, form.recyclerView, 9);
        assertEquals("请填写内容", AppDriver.toast());
        assertTrue(driver.server.schedules.journals.isEmpty());
    }
}

/*
 * Drives the material-delivery and contract modules of a project end to end on a tall emulated
 * screen. Each test signs in with a project, opens a module by its code, and fills the shared add
 * form row by row. It then submits and checks the record the in-process server stored, then what
 * the list and detail screens show. addForm and onlyRecord are the shared steps, and every read of
 * server fields is made while holding a lock on driver.server.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.activity.project.ContractListActivity;
import com.gallelia.site.activity.project.MaterialListActivity;
import com.gallelia.site.activity.project.SafeDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.ProjectRecords;

/** Material deliveries and contracts of a project, from their home-grid modules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MaterialContractTest {
    /**
     * A fresh driver for each test; setUp creates it and tearDown always pairs that with stop, so
     * no server or screen carries over into the next test.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        ProjectModules.signInWithProject(driver, "13800000031");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Lets the module list settle for 300 ms, taps its add button, and casts whatever screen
     * follows within 3 s to the add form; a ClassCastException here means the tap opened some
     * other screen.
     */
    private AddDataActivity addForm() throws Exception {
        driver.idle(300);
        ProjectModules.addButton(driver.current).performClick();
        return (AddDataActivity) driver.follow(3000);
    }

    /**
     * Asserts exactly one record exists before taking it, so zero or several records fail on the
     * count instead of iterator().next() throwing or returning an arbitrary one.
     */
    private ProjectRecords.Record onlyRecord() {
        synchronized (driver.server) {
            assertEquals(1, driver.server.records.records.size());
            return driver.server.records.records.values().iterator().next();
        }
    }

    @Test
    public void aDeliveryIsRecordedAndOpened() throws Exception {
        MaterialListActivity list = (MaterialListActivity) Steps.openModule(driver, "HGHJ_CLGL");
        AddDataActivity form = addForm();
        RecyclerView rows = form.recyclerView;
        // Form rows are addressed by adapter position; the assertions below tie row 2 to the
        // record's model and row 6 to its num.
        ProjectModules.type(rows, 0, R.id.mAitemContentEt, "Rebar HRB400");
        ProjectModules.type(rows, 2, R.id.mAitemContentEt, "12mm");
        ProjectModules.pickNow(driver, rows, 4);
        ProjectModules.type(rows, 6, R.id.mAitemContentEt, "30");
        ProjectModules.row(rows, 10);
        ProjectModules.pickFiles(driver, form, ProjectModules.file("delivery.pdf", "note"));
        ProjectModules.submit(driver, rows, 13);

        ProjectRecords.Record r = onlyRecord();
        assertEquals("12mm", r.model);
        assertEquals("30", r.num);
        assertEquals(1, r.result);
        // A finishing form is the sign that submit went through; the refused case below asserts
        // the opposite on the same form.
        assertTrue(form.isFinishing());
        ProjectModules.row(list.recyclerView, 0).performClick();
        assertTrue(driver.follow(3000) instanceof SafeDetailsActivity);
        driver.idle(500);
        // The attachment is expected among the detail texts by its base name, without the ".pdf"
        // extension.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Rebar HRB400", "12mm", "30", "合格", "delivery")));
    }

    @Test
    public void aDeliveryWithoutAQuantityIsRefused() throws Exception {
        // The same fields as the accepted delivery except row 6, the quantity, which stays empty,
        // so submit must stop with a toast, the form left open and nothing stored.
        Steps.openModule(driver, "HGHJ_CLGL");
        AddDataActivity form = addForm();
        RecyclerView rows = form.recyclerView;
        ProjectModules.type(rows, 0, R.id.mAitemContentEt, "Cement");
        ProjectModules.type(rows, 2, R.id.mAitemContentEt, "P.O 42.5");
        ProjectModules.pickNow(driver, rows, 4);
        ProjectModules.row(rows, 10);
        ProjectModules.submit(driver, rows, 13);
        assertEquals("请填写数量", AppDriver.toast());
        assertFalse(form.isFinishing());
        assertTrue(driver.server.records.records.isEmpty());
    }

    @Test
    public void aContractIsAddedAndFoundByItsTitle() throws Exception {
        ContractListActivity list = (ContractListActivity) Steps.openModule(driver, "HGHJ_HTGL");
        AddDataActivity form = addForm();
        RecyclerView rows = form.recyclerView;
        ProjectModules.type(rows, 0, R.id.mAitemContentEt, "Steel supply");
        // This form's layout differs from the delivery form: row 6 takes the attachment, row 8 the
        // description through mDescEt, and row 9 submits.
        ProjectModules.row(rows, 6);
        ProjectModules.pickFiles(driver, form, ProjectModules.file("steel.pdf", "contract"));
        ProjectModules.type(rows, 8, R.id.mDescEt, "Rebar for towers A and B");
        ProjectModules.submit(driver, rows, 9);
        assertEquals("Rebar for towers A and B", onlyRecord().content);
        assertEquals(1, list.dataList.size());

        // Each search term gets 800 ms idle before dataList is counted; a title that doesn't match
        // empties it and "Steel" brings the single contract back.
        list.searchEdit.setText("Concrete");
        driver.idle(800);
        assertEquals(0, list.dataList.size());
        list.searchEdit.setText("Steel");
        driver.idle(800);
        assertEquals(1, list.dataList.size());
        ProjectModules.row(list.recyclerView, 0).performClick();
        assertTrue(driver.follow(3000) instanceof SafeDetailsActivity);
        driver.idle(500);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Steel supply", "steel")));
    }
}

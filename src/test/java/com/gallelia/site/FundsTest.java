/*
 * Drives a project's funds screen end to end against the in-process server. First it sets the
 * project total from the list's header row, then it records a payment through the add form and
 * reads it back from both the server's cost records and the refreshed list. Each test signs in
 * fresh with its own project and reopens the funds module.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.gallelia.site.activity.project.AddProMoneyActivity;
import com.gallelia.site.activity.project.CapitalActivity;
import com.gallelia.site.activity.project.CapitalAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.ProjectRecords;
import site.server.Projects;

/** A project's funds, from the home grid's funds module. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FundsTest {
    private AppDriver driver;
    private Projects.Project project;
    private CapitalActivity funds;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The returned project is the server's own record, so the total typed later can be read
        // straight off its projectFunds field.
        project = ProjectModules.signInWithProject(driver, "13800000041");
        funds = (CapitalActivity) Steps.openModule(driver, "HGHJ_ZJGL");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private CapitalAddActivity addForm() throws Exception {
        // Gives the list time to load before its add button is pressed, so the form opens over a
        // populated screen.
        driver.idle(300);
        ProjectModules.addButton(funds).performClick();
        return (CapitalAddActivity) driver.follow(3000);
    }

    @Test
    public void theProjectTotalIsSetAndAPaymentIsListed() throws Exception {
        // Row 0 of the funds list is its summary row, and its tvIn control opens the screen that
        // sets the project total.
        ProjectModules.row(funds.recyclerView, 0).findViewById(R.id.tvIn).performClick();
        AddProMoneyActivity total = (AddProMoneyActivity) driver.follow(3000);
        driver.type(R.id.editText, "5000000");
        driver.click(R.id.button2);
        assertEquals("5000000", project.projectFunds);
        assertTrue(total.isFinishing());

        CapitalAddActivity form = addForm();
        RecyclerView rows = form.recyclerView;
        // Tapping capitalOut on the form's first row is what makes the stored cost type 2,
        // asserted below.
        ProjectModules.row(rows, 0).findViewById(R.id.capitalOut).performClick();
        ProjectModules.type(rows, 2, R.id.etItemValue, "Crane rental");
        ProjectModules.type(rows, 4, R.id.etItemValue, "12000");
        // Row 8 holds the submit control, so rows 0 to 7 are the form's fields.
        ProjectModules.submit(driver, rows, 8);
        ProjectRecords.Cost c = driver.server.records.costs.get(0);
        assertEquals(2, c.type);
        assertEquals(12000, c.money, 0.001);
        assertTrue(form.isFinishing());
        driver.idle(500);
        // After a 12000 payment against a total of 5000000, the payment row shows -12000.00, and
        // the summary row shows 0.00, 12000.00 and -12000.00.
        assertTrue(ProjectModules.texts(ProjectModules.row(funds.recyclerView, 2)).contains("-12000.00"));
        assertTrue(ProjectModules.texts(ProjectModules.row(funds.recyclerView, 0)).containsAll(java.util.Arrays.asList("0.00", "12000.00", "-12000.00")));
    }

    @Test
    public void aPaymentWithoutAnAmountIsRefused() throws Exception {
        CapitalAddActivity form = addForm();
        ProjectModules.type(form.recyclerView, 2, R.id.etItemValue, "Crane rental");
        // The amount row (4) is left empty, so the form must stop before sending anything.
        ProjectModules.submit(driver, form.recyclerView, 8);
        assertEquals("请填写金额(元)", AppDriver.toast());
        assertTrue(driver.server.records.costs.isEmpty());
    }
}

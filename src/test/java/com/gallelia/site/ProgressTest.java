/*
 * Tests the progress module through the UI against the in-process server. Each test signs in with
 * one seeded project and opens the plan list. It adds a top-level plan, then adds a child node
 * from that plan's node list. Finally it sends feedback on the node and checks the stored node.
 * The helpers assume this order, each starting on the screen the previous step left, and nodes are
 * looked up by title, so titles must differ within a test.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.gallelia.site.activity.project.AddProgressActivity;
import com.gallelia.site.activity.project.NodeListActivity;
import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.activity.project.ProgressManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Projects;
import site.server.Schedules;

/** Progress plans, their nodes and feedback on a node's actual progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ProgressTest {
    private AppDriver driver;
    /**
     * Opened in setUp; after a form closes, the tests make it the driver's current screen again
     * before acting on it.
     */
    private ProgressManageActivity plans;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        ProjectModules.signInWithProject(driver, "13800000051");
        plans = (ProgressManageActivity) Steps.openModule(driver, "HGHJ_JDGL");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** On a plan form: names it, picks today for both dates (rows at start, start + 2) and submits at the last row. */
    private void fillPlan(AddProgressActivity form, int titleRow, String title, int submitRow) throws InterruptedException {
        // The plan form uses title row 0, dates at 2 and 4 and submit at 8; the node form uses
        // title row 2, dates at 4 and 6 and submit at 11.
        RecyclerView rows = form.recyclerView;
        ProjectModules.type(rows, titleRow, R.id.mAitemContentEt, title);
        for (int row : new int[]{titleRow + 2, titleRow + 4}) {
            ProjectModules.row(rows, row).performClick();
            // Lets the date picker dialog show, so confirmDate finds it as the latest dialog.
            driver.idle(300);
            ProjectModules.confirmDate(driver, System.currentTimeMillis());
        }
        ProjectModules.submit(driver, rows, submitRow);
    }

    private Schedules.Node node(String title) {
        // Returns the first node with this title, and fails the test instead of returning null
        // when none matches.
        for (Schedules.Node n : driver.server.schedules.nodes.values()) if (n.title.equals(title)) return n;
        throw new AssertionError("no node " + title);
    }

    /** From the node list: opens the first node's feedback, picks today as its actual start and types the progress. */
    private PFeedbackActivity feedback(NodeListActivity nodes, String progress) throws Exception {
        // The node form has closed, so the node list is made current again and given time to
        // reload.
        driver.current = nodes;
        driver.idle(500);
        ProjectModules.row(nodes.recyclerView, 0).performClick();
        PFeedbackActivity feedback = (PFeedbackActivity) driver.follow(3000);
        driver.idle(500);
        ProjectModules.row(feedback.recyclerView, feedback.actualStartItem.getPosition()).performClick();
        driver.idle(300);
        ProjectModules.confirmDate(driver, System.currentTimeMillis());
        // Row 14 takes the progress; the form is returned unsubmitted so callers can fill more
        // rows before pressing its button.
        ProjectModules.type(feedback.recyclerView, 14, R.id.edt_content, progress);
        return feedback;
    }

    @Test
    public void aPlanGetsANodeWhoseProgressIsFedBack() throws Exception {
        // Position dataList.size() is the row just past the plans, which opens the new-plan form.
        ProjectModules.row(plans.recyclerView, plans.dataList.size()).performClick();
        fillPlan((AddProgressActivity) driver.follow(3000), 0, "Foundations", 8);
        assertEquals("0", node("Foundations").parentId);
        driver.idle(500);
        // The first plan shows at row 1, not 0, which is why row 1 is also used to open its nodes.
        assertTrue(ProjectModules.texts(ProjectModules.row(plans.recyclerView, 1)).contains("Foundations"));

        driver.current = plans;
        ProjectModules.row(plans.recyclerView, 1).findViewById(R.id.mAddTv).performClick();
        NodeListActivity nodes = (NodeListActivity) driver.follow(3000);
        driver.idle(300);
        ProjectModules.row(nodes.recyclerView, nodes.items.size() - 1).performClick();
        AddProgressActivity nodeForm = (AddProgressActivity) driver.follow(3000);
        // Row 10 takes the planned progress, which is read back below as the node's schedule of
        // 20.
        ProjectModules.type(nodeForm.recyclerView, 10, R.id.mAitemContentEt, "20");
        fillPlan(nodeForm, 2, "Piling", 11);
        assertEquals(node("Foundations").id, node("Piling").parentId);
        assertEquals(20, node("Piling").schedule);

        PFeedbackActivity feedback = feedback(nodes, "60");
        driver.click(R.id.button);
        driver.idle(500);
        // The feedback of 60 replaces the 20 set at creation; with one node at 60, the only seeded
        // project's total is 60 too.
        assertEquals(60, node("Piling").schedule);
        assertEquals(60, driver.server.schedules.totalSchedule(driver.server.projects.projects.values().iterator().next()));
    }

    @Test
    public void anOverdueNodeIsFedBackWithItsReason() throws Exception {
        ProjectModules.row(plans.recyclerView, plans.dataList.size()).performClick();
        fillPlan((AddProgressActivity) driver.follow(3000), 0, "Foundations", 8);
        driver.current = plans;
        driver.idle(500);
        ProjectModules.row(plans.recyclerView, 1).findViewById(R.id.mAddTv).performClick();
        NodeListActivity nodes = (NodeListActivity) driver.follow(3000);
        driver.idle(300);
        ProjectModules.row(nodes.recyclerView, nodes.items.size() - 1).performClick();
        AddProgressActivity nodeForm = (AddProgressActivity) driver.follow(3000);
        ProjectModules.type(nodeForm.recyclerView, 10, R.id.mAitemContentEt, "20");
        fillPlan(nodeForm, 2, "Piling", 11);
        // Moving the planned end two days back, under the server's lock, makes the node overdue
        // before its feedback form opens.
        synchronized (driver.server) {
            node("Piling").planEndTime = Projects.time(System.currentTimeMillis() - 2 * ProjectModules.DAY);
        }

        PFeedbackActivity feedback = feedback(nodes, "60");
        // Row 16 takes the overdue reason, which the server stores as the node's content.
        ProjectModules.type(feedback.recyclerView, 16, R.id.edt_content, "Rain stopped the rig");
        driver.click(R.id.button);
        driver.idle(500);
        assertEquals(60, node("Piling").schedule);
        assertEquals("Rain stopped the rig", node("Piling").content);
    }
}

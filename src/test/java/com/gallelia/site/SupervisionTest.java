/*
 * Drives the safety supervision module: each test signs in with a project, opens the module's
 * list, and either fills and submits the inspection add form or opens the record it stored.
 * inspectionForm leaves the list activity in the shared list field, and inspections() reads the
 * tab from it, so inspections() only works after a form has been opened. Assertions read the fake
 * server's records map directly, so each test needs the empty server that setUp starts and
 * tearDown stops.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.gallelia.site.activity.project.AddDataActivity;
import com.gallelia.site.activity.project.SafeDetailsActivity;
import com.gallelia.site.activity.project.SafeSupervisionActivity;
import com.gallelia.site.bean.CompanyUserBean;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.StoragePaths;
import app.bus.CompanyUserGroup;
import app.session.UserSession;
import site.server.ProjectRecords;

/** Safety and quality supervision records, added from the module's list and opened with their files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SupervisionTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Every test begins signed in with a project, because the module is opened from it.
        ProjectModules.signInWithProject(driver, "13800000021");
    }

    @After
    public void tearDown() {
        // Stops the driver after each test, so the next setUp builds a new driver and server.
        driver.stop();
    }

    /**
     * Set by inspectionForm and read by inspections(). It stays null until a form has been opened.
     */
    private SafeSupervisionActivity list;

    /** Opens the safety module's inspections tab and its add form. */
    private AddDataActivity inspectionForm() throws Exception {
        list = (SafeSupervisionActivity) Steps.openModule(driver, "HGHJ_AQJD");
        // The add button is tapped only after switching to tab 1. addInspection then expects
        // form.type to be 2 for a form opened from this tab.
        list.mViewpager.setCurrentItem(1);
        driver.idle(300);
        ProjectModules.addButton(list).performClick();
        // Waits up to 3000 for the add form to become the current activity.
        return (AddDataActivity) driver.follow(3000);
    }

    /** Fills the inspection form (the founder notified, 脚手架, not qualified, one file) and submits it. */
    private AddDataActivity addInspection() throws Exception {
        AddDataActivity form = inspectionForm();
        assertEquals(2, form.type);
        RecyclerView rows = form.recyclerView;
        ProjectModules.type(rows, 0, R.id.mAitemContentEt, "Scaffold check");
        CompanyUserBean me = new CompanyUserBean();
        me.setId(UserSession.getInstance().getUserId());
        me.setFullName("Founder");
        // Instead of going through the people picker, posts the selection straight onto the bus
        // under the form's TAG. The group holds only the signed-in user, so that user becomes the
        // only person notified.
        EventBus.getDefault().post(new CompanyUserGroup(0, form.TAG, Collections.singletonList(me)));
        // Row 8 holds a nested list of inspection types. Tapping its row 6 picks the type the
        // record later carries as 脚手架.
        RecyclerView types = (RecyclerView) ProjectModules.row(rows, 8).findViewById(R.id.recyclerView);
        ProjectModules.row(types, 6).performClick();
        // Choosing No in row 10 is what the record later stores as result 2.
        ProjectModules.row(rows, 10).findViewById(R.id.mRadioNo).performClick();
        ProjectModules.row(rows, 12);
        // Attaches one file, scaffold.pdf, which the details test later finds by name.
        ProjectModules.pickFiles(driver, form, ProjectModules.file("scaffold.pdf", "pdf bytes"));
        ProjectModules.type(rows, 14, R.id.mDescEt, "Loose clamps on level 3");
        // Row 15 is the form's submit row.
        ProjectModules.submit(driver, rows, 15);
        return form;
    }

    /** The safety list's inspections tab. */
    private RecyclerView inspections() {
        // Reads the recyclerView from the view of the fragment on pager page 1. It needs list to
        // have been set.
        return (RecyclerView) list.pagerList.get(1).getFragment().getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void aSafetyInspectionIsAddedWithAFile() throws Exception {
        AddDataActivity form = addInspection();
        assertEquals(2, form.type);

        // Takes the first record in the map, which relies on this test having stored exactly one.
        ProjectRecords.Record r = driver.server.records.records.values().iterator().next();
        assertEquals("Scaffold check", r.title);
        // plate is expected to carry the same value 2 as the form type checked above.
        assertEquals(2, r.plate);
        assertEquals("脚手架", r.inspectType);
        assertEquals(2, r.result);
        assertEquals(1, r.files.size());
        // reads maps a file id to per-user entries. Right after upload, only the uploader's entry
        // exists.
        assertEquals(1, r.reads.get((String) r.files.get(0).get("id")).size());
        assertTrue(form.isFinishing());
        // The new record is expected at the top of the inspections tab once the form finishes.
        assertTrue(ProjectModules.texts(ProjectModules.row(inspections(), 0)).contains("Scaffold check"));
    }

    @Test
    public void anOpenedRecordShowsItsFileAndDownloadsIt() throws Exception {
        // Storage permissions are granted before the download, so the download can write its file.
        shadowOf(driver.app).grantPermissions(StoragePaths.storagePermissions);
        AddDataActivity form = addInspection();
        ProjectModules.row(inspections(), 0).performClick();
        SafeDetailsActivity details = (SafeDetailsActivity) driver.follow(3000);
        driver.idle(500);
        assertTrue(driver.texts().contains("脚手架"));
        assertTrue(driver.texts().contains("不合格"));
        ProjectRecords.Record r = driver.server.records.records.values().iterator().next();
        // This is the signed-in user's flag array for the uploaded file. The final assertion reads
        // the same array again without fetching it, so it passes only if the server updates this
        // array in place.
        int[] flags = r.reads.get((String) r.files.get(0).get("id")).get(UserSession.getInstance().getUserId());
        assertEquals(0, flags[1]);

        // The file row is the last entry of the details list.
        View file = ProjectModules.row(details.recyclerView, details.dataList.size() - 1);
        assertTrue(ProjectModules.texts(file).contains("scaffold"));
        AppDriver.seen(file.findViewById(R.id.item_download)).performClick();
        driver.idle(2000);
        assertEquals("文件下载成功!", AppDriver.toast());
        // Index 1 was 0 before the tap. The download sets it to 1.
        assertEquals(1, flags[1]);
    }

    @Test
    public void anInspectionNotifyingNobodyIsRefused() throws Exception {
        AddDataActivity form = inspectionForm();
        ProjectModules.type(form.recyclerView, 0, R.id.mAitemContentEt, "Scaffold check");
        // Submits with a title but no one notified. The form must refuse with a toast, and the
        // server must store nothing.
        ProjectModules.submit(driver, form.recyclerView, 15);
        assertEquals("请选择通知人", AppDriver.toast());
        assertTrue(driver.server.records.records.isEmpty());
    }
}

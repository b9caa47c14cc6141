package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallelia.site.activity.project.AddDataActivity;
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
import org.robolectric.shadows.ShadowToast;

import app.bus.CompanyUserGroup;
import app.session.UserSession;
import site.server.ProjectRecords;
import site.server.Projects;

/** P7, P8: safety and quality supervision records, added from the module's list and opened with their files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SupervisionTest {
    private AppDriver driver;
    private Projects.Project project;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.launch();
        driver.skipGuide();
        driver.follow(3000);
        project = ProjectModules.signInWithProject(driver, "13800000021");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Opens the safety module's inspections tab and its add form. */
    private SafeSupervisionActivity list;

    private AddDataActivity inspectionForm() throws Exception {
        list = (SafeSupervisionActivity) ProjectModules.open(driver, "HGHJ_AQJD");
        list.mViewpager.setCurrentItem(1);
        ProjectModules.addButton(list).performClick();
        return (AddDataActivity) driver.follow(3000);
    }

    private static void type(RecyclerView rows, int position, int id, String text) {
        ((TextView) ProjectModules.row(rows, position).findViewById(id)).setText(text);
    }

    @Test
    public void aSafetyInspectionIsAddedWithAFile() throws Exception {
        AddDataActivity form = inspectionForm();
        assertEquals(2, form.type);
        RecyclerView rows = form.recyclerView;
        type(rows, 0, R.id.mAitemContentEt, "Scaffold check");
        CompanyUserBean me = new CompanyUserBean();
        me.setId(UserSession.getInstance().getUserId());
        me.setFullName("Founder");
        EventBus.getDefault().post(new CompanyUserGroup(0, form.TAG, Collections.singletonList(me)));
        RecyclerView types = (RecyclerView) ProjectModules.row(rows, 8).findViewById(R.id.recyclerView);
        ProjectModules.row(types, 6).performClick();
        ProjectModules.row(rows, 10).findViewById(R.id.mRadioNo).performClick();
        ProjectModules.row(rows, 12);
        ProjectModules.pickFiles(form, ProjectModules.file("scaffold.pdf", "pdf bytes"));
        type(rows, 14, R.id.mDescEt, "Loose clamps on level 3");
        driver.idle(300);
        ProjectModules.row(rows, 15).performClick();
        driver.idle(1500);

        ProjectRecords.Record r = driver.server.records.records.values().iterator().next();
        assertEquals("Scaffold check", r.title);
        assertEquals(2, r.plate);
        assertEquals("脚手架", r.inspectType);
        assertEquals(2, r.result);
        assertEquals(1, r.files.size());
        assertEquals(1, r.reads.get((String) r.files.get(0).get("id")).size());
        assertTrue(form.isFinishing());
        RecyclerView rowsOfList = (RecyclerView) this.list.pagerList.get(1).getFragment().getView().findViewById(R.id.recyclerView);
        assertTrue(ProjectModules.texts(ProjectModules.row(rowsOfList, 0)).contains("Scaffold check"));
    }
}

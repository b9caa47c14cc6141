/*
 * Tests the project screens through the UI against the in-process server. setUp founds a company
 * with three projects, one whose dates have passed and two still running. It gives Riverside Tower
 * its own project type and signs the manager in to MainActivity. Each test then filters the
 * project list, opens a project's pages or forms, and checks both what the screens show and what
 * the server stored. Small helpers read the latest dialog, pick from the string picker popup, read
 * the next started activity and seed supervision records.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.project.AddProject2Activity;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.activity.project.BuildVideoActivity;
import com.gallelia.site.activity.project.ProjectDetailsActivity;
import com.gallelia.site.activity.project.ProjectNaviAcitivity;
import com.gallelia.site.activity.project.ProjectVideoActivity;
import com.gallelia.site.activity.project.SafeSupervisionActivity;
import com.gallelia.site.fragment.home.ProjectFragment;

import app.ui.dialog.StringPickerDialog;

import app.bus.LoadStatus;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.server.ProjectRecords;
import site.server.Projects;
import site.server.SiteServer;

/** A general manager's company with two projects under construction and one finished. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
    private static final String PHONE = "13800000003";
    private AppDriver driver;
    /**
     * Ids of the two running projects as returned by addProject; Old Bridge's id is not kept,
     * since tests find it only by title.
     */
    private String companyId, tower, school;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        companyId = driver.found(PHONE, "Acme Build");
        // Its dates have passed; it is the project the status filter brings up in the list test.
        driver.addProject(companyId, "Old Bridge", 500103, "2024-01-01", "2025-06-30");
        tower = driver.addProject(companyId, "Riverside Tower", 500103, "2026-01-01", "2099-12-31");
        school = driver.addProject(companyId, "Hillside School", 500112, "2026-02-01", "2099-12-31");
        synchronized (driver.server) {
            // Picking 市政工程 maps to this type, as the creation test asserts, so the type filter
            // leaves only the tower.
            driver.server.projects.project(tower).type = "gclx_2";
        }
        driver.toLogin();
        Activity main = driver.signIn(PHONE);
        assertTrue(driver.screen(), main instanceof MainActivity);
        // Gives the main screen time to load its data before the tests tap it.
        driver.idle(1000);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private View dialog() throws InterruptedException {
        driver.idle(300);
        // Returns the decor view of the newest dialog, so taps search only inside it; the idle
        // lets it appear first.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks a row of the string picker popup (its list laid out at a popup's size, which the host would give it). */
    private void pick(String text) throws InterruptedException {
        driver.idle(300);
        StringPickerDialog popup = (StringPickerDialog) ShadowDialog.getLatestDialog();
        popup.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        popup.recyclerView.layout(0, 0, 300, 400);
        driver.tap(popup.recyclerView, text);
    }

    private String started() {
        // Takes the next started intent off the host's queue, so each call sees a later launch;
        // returns null when nothing was started.
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static List<String> titles(ProjectFragment list) {
        List<String> titles = new java.util.ArrayList<>();
        // Entries whose type is 2 are left out, so only the remaining titles are compared, in list
        // order.
        for (com.gallelia.site.bean.ProjectListBean p : list.projectList) if (p.getType() != 2) titles.add(p.getTitle());
        return titles;
    }

    @Test
    public void theProjectTabListsProjectsUnderConstructionAndFiltersThem() throws Exception {
        driver.tap("项目");
        driver.idle(500);
        ProjectFragment list = ((MainActivity) driver.current).projectFragment;
        // Before any filter, the hint counts two projects and the list holds only the two running
        // ones, with Hillside School first.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("共2个项目", "Hillside School", "在建")));
        assertEquals(java.util.Arrays.asList("Hillside School", "Riverside Tower"), titles(list));

        driver.click(R.id.buildingRB);
        // Confirming the status dialog with 完成 as it opens leaves only Old Bridge, whose dates
        // have passed.
        driver.tap(dialog(), "完成");
        driver.idle(500);
        assertEquals(java.util.Arrays.asList("Old Bridge"), titles(list));

        driver.click(R.id.buildingRB);
        // 全部 clears the status filter before the type filter is tried, so the two filters are
        // tested apart.
        driver.tap(dialog(), "全部");
        driver.click(R.id.typeRB);
        driver.idle(500);
        pick("市政工程");
        driver.idle(500);
        assertEquals("共1个项目", list.hintTv.getText().toString());
        assertEquals(java.util.Arrays.asList("Riverside Tower"), titles(list));
    }

    @Test
    public void theRegionPickerOpensAtChongqingAndFiltersByDistrict() throws Exception {
        driver.click(R.id.project);
        driver.idle(500);
        ProjectFragment list = ((MainActivity) driver.current).projectFragment;
        driver.click(R.id.regionRB);
        // Confirming the region picker unchanged labels the filter 渝中区 and leaves the tower alone,
        // while Hillside School carries a different area id.
        driver.tap(dialog(), "确定");
        driver.idle(500);
        assertEquals("渝中区", list.regionRB.getText().toString());
        assertEquals("共1个项目", list.hintTv.getText().toString());
        assertEquals(java.util.Arrays.asList("Riverside Tower"), titles(list));
    }

    @Test
    public void aListedProjectOpensItsVideoPageWhichCollectsIt() throws Exception {
        // An online camera named 北门 for the school; its name becomes the video page's hint text.
        driver.server.projects.addCamera(school, "北门", "rtsp://127.0.0.1/cam1", true);
        driver.click(R.id.project);
        driver.idle(500);
        driver.tap("Hillside School");
        ProjectVideoActivity page = (ProjectVideoActivity) driver.follow(2000);
        driver.idle(500);
        assertEquals("Hillside School", page.getTitle2());
        assertEquals("北门", page.resultHintText.getText().toString());
        assertEquals("收藏", page.collectTv.getText().toString());
        driver.tap("收藏");
        driver.idle(300);
        // Collecting flips the label and records the collection on the server under the manager's
        // id.
        assertEquals("已收藏", page.collectTv.getText().toString());
        synchronized (driver.server) {
            assertNotNull(driver.server.projects.collected(driver.server.accounts.byPhone(PHONE).id, 2, school));
        }
        driver.tap("已收藏");
        // A second tap on a collected project only repeats its state as a toast.
        assertEquals("已收藏", AppDriver.toast());
        driver.tap("项目详情");
        // The details page is checked through the intent it started rather than by following it.
        assertEquals(ProjectDetailsActivity.class.getName(), started());
    }

    @Test
    public void aProjectWithoutCamerasHasNoVideoToPlay() throws Exception {
        driver.click(R.id.project);
        driver.idle(500);
        driver.tap("Hillside School");
        ProjectVideoActivity page = (ProjectVideoActivity) driver.follow(2000);
        driver.idle(500);
        assertEquals("暂无视频", page.resultHintText.getText().toString());
        // With no camera, the play button only toasts the same hint.
        driver.click(R.id.playBtn);
        assertEquals("暂无视频", AppDriver.toast());
    }

    @Test
    public void detailsShowTheProjectAndItsAddressLeadsToTheMapAndTheHostsNavigation() throws Exception {
        synchronized (driver.server) {
            Projects.Project p = driver.server.projects.project(school);
            // Adding the creator as a participant and a unit of type 2 fills the later rows of the
            // details list.
            p.participantIds.add(p.creatorId);
            p.units.add(java.util.Map.of("type", 2, "title", "Acme Works", "nickName", "Wang", "phone", "13800000009"));
            p.describe = "Three teaching blocks";
        }
        driver.tap("项目详情");
        ProjectDetailsActivity details = (ProjectDetailsActivity) driver.follow(2000);
        driver.idle(500);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("项目名称", "Hillside School", "重庆市Hillside School", "房建工程", "修改")));
        // Scrolling to the last row brings the participant and unit rows into view before their
        // texts are read.
        details.mRecyclerView.scrollToPosition(details.dataList.size() - 1);
        driver.idle(300);
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("参与人员", "施工单位", "Acme Works", "Three teaching blocks")));
        // Back at the top, so the address row can be tapped.
        details.mRecyclerView.scrollToPosition(0);
        driver.idle(300);
        driver.tap("重庆市Hillside School");
        ProjectNaviAcitivity map = (ProjectNaviAcitivity) driver.follow(2000);
        // The map screen carries the coordinates the server holds for the school.
        assertEquals(29.56, map.latitude, 1e-9);
        assertEquals(106.55, map.longitude, 1e-9);
        driver.tap("到这里去");
        // Without the map app's package installed, the tap toasts and opens the market page for
        // that package instead.
        assertEquals("您尚未安装高德地图", AppDriver.toast());
        Intent market = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once a package of that name is installed, the same tap sends a geo view intent built
        // from the same coordinates.
        shadowOf(driver.app.getPackageManager()).installPackage(amap);
        driver.idle(1000);
        driver.tap("到这里去");
        Intent geo = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("geo:29.56,106.55", geo.getDataString());
    }

    /** From the "+" menu, fills the first form page (the address as the map picker returns it) and goes on to the units page. */
    private AddProjectActivity startProject(String title) throws Exception {
        driver.tap("添加");
        driver.tap(dialog(), "新建项目");
        AddProjectActivity form = (AddProjectActivity) driver.follow(2000);
        driver.type(R.id.mProjectNameEdt, title);
        driver.tap("下一步");
        // Pressing next without an address is refused with a toast.
        assertEquals("请选择项目地址", AppDriver.toast());
        driver.click(R.id.mProjectAddressTv);
        // The address row starts ChooseAddressActivity for a result; the test feeds back the
        // extras that screen would return instead of running the map.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAddressActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("latitude", 29.6).putExtra("longitude", 106.5)
                .putExtra("areaId", "500112").putExtra("address", "重庆市渝北区湖滨路1号"));
        driver.click(R.id.mProjectStimeTv);
        // Both dates are confirmed as their dialogs open.
        driver.tap(dialog(), "确定");
        driver.click(R.id.mProjectEtimeTv);
        driver.tap(dialog(), "确定");
        driver.click(R.id.mProjectTypeTv);
        pick("市政工程");
        driver.type(R.id.mProjectPriceEdt, "1200000");
        driver.click(R.id.mNextTv);
        // follow moves on to the units page, while the first page's activity is what gets
        // returned.
        driver.follow(1000);
        return form;
    }

    @Test
    public void aProjectIsCreatedFromThePlusMenu() throws Exception {
        startProject("Lakeside Park");
        driver.type(R.id.constructionNameEdt, "Acme Build");
        driver.click(R.id.suerTv);
        // The units page refuses to submit until the manager is filled in.
        assertEquals("请填写项目经理", AppDriver.toast());
        driver.type(R.id.managerNameEdt, "王经理");
        driver.type(R.id.managerPhoneEdt, "13900000000");
        driver.type(R.id.projectInfoEdt, "湖滨公园");
        driver.click(R.id.suerTv);
        driver.idle(500);
        Projects.Project p = null;
        synchronized (driver.server) {
            for (Projects.Project x : driver.server.projects.projects.values()) if (x.title.equals("Lakeside Park")) p = x;
            assertNotNull(p);
            // The area id comes from the areaId extra, the type from picking 市政工程, and the funds
            // stay the typed string.
            assertEquals(500112, p.aId);
            assertEquals("gclx_2", p.type);
            assertEquals("1200000", p.projectFunds);
            assertEquals("王经理", p.units.get(0).get("nickName"));
        }
        // A saved project closes the units page.
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void aTitleTheCompanyAlreadyHasIsRefused() throws Exception {
        startProject("Hillside School");
        driver.click(R.id.suerTv);
        driver.idle(500);
        // A title the company already uses is refused with a toast; the page stays open and the
        // server still holds three projects.
        assertEquals("项目名称已存在", AppDriver.toast());
        assertFalse(driver.current.isFinishing());
        synchronized (driver.server) {
            assertEquals(3, driver.server.projects.projects.size());
        }
    }

    @Test
    public void theManagerEditsAProjectFromItsDetails() throws Exception {
        driver.tap("项目详情");
        com.gallelia.site.activity.project.ProjectDetailsActivity details = (com.gallelia.site.activity.project.ProjectDetailsActivity) driver.follow(2000);
        driver.idle(500);
        driver.tap("修改");
        // The creation form reopens titled 修改项目 and keeps the existing values, since only the
        // scale and description are typed, yet the title is unchanged on the server.
        AddProjectActivity form = (AddProjectActivity) driver.follow(2000);
        assertEquals("修改项目", form.getTitle2());
        driver.type(R.id.mProjectScaleEdt, "12000平方米");
        driver.click(R.id.mNextTv);
        driver.follow(1000);
        driver.type(R.id.projectInfoEdt, "扩建");
        driver.click(R.id.suerTv);
        driver.idle(500);
        synchronized (driver.server) {
            Projects.Project p = driver.server.projects.project(school);
            assertEquals("12000平方米", p.area);
            assertEquals("扩建", p.describe);
            assertEquals("Hillside School", p.title);
        }
        driver.idle(500);
        // The form has closed, so the details screen is made current again and must show the new
        // scale.
        driver.current = details;
        assertTrue(driver.screen(), driver.texts().contains("12000平方米"));
    }

    @Test
    public void theVideoModulePlaysTheSiteCameraThroughThePlayer() throws Exception {
        driver.server.projects.addCamera(school, "塔吊", "rtsp://127.0.0.1/cam2", true);
        driver.tap("项目视频");
        BuildVideoActivity video = (BuildVideoActivity) driver.follow(2000);
        driver.idle(500);
        assertEquals("塔吊", video.nameTv.getText().toString());
        // A surface texture is set on the view by hand, so the player has one to render into on
        // the host.
        video.textureView.setSurfaceTexture(new android.graphics.SurfaceTexture(false));
        driver.click(R.id.playBtn);
        driver.idle(1000);
        // Play takes the camera's URL and reports success.
        assertEquals("rtsp://127.0.0.1/cam2", video.previewUrl);
        assertEquals(LoadStatus.SUCCESS, video.playState);
    }

    @Test
    public void anOfflineCameraIsRefusedAndAProjectWithoutCamerasShowsNone() throws Exception {
        driver.server.projects.addCamera(school, "塔吊", "rtsp://127.0.0.1/cam2", false);
        driver.tap("项目视频");
        BuildVideoActivity video = (BuildVideoActivity) driver.follow(2000);
        driver.idle(500);
        driver.click(R.id.playBtn);
        driver.idle(500);
        assertEquals("摄像头离线", AppDriver.toast());
        // An offline camera is refused, and the player state stays idle.
        assertEquals(LoadStatus.IDLE, video.playState);
        synchronized (driver.server) {
            driver.server.projects.cameras.clear();
        }
        // Refreshing after the cameras are removed shows the empty layout.
        video.onRefresh(video.refshview);
        driver.idle(500);
        assertEquals(View.VISIBLE, video.emptyLayout.getVisibility());
    }

    /**
     * Seeds one record for a project under the manager's account; the plate decides which
     * supervision screen lists it.
     */
    private void record(String proId, int plate, String title) {
        synchronized (driver.server) {
            ProjectRecords.Record r = new ProjectRecords.Record();
            r.id = driver.server.newId();
            r.proId = proId;
            r.plate = plate;
            r.userId = driver.server.accounts.byPhone(PHONE).id;
            r.title = title;
            r.time = SiteServer.now();
            r.result = 1;
            driver.server.records.records.put(r.id, r);
        }
    }

    @Test
    public void safetyAndQualitySupervisionListTheCurrentProjectsRecordsByTab() throws Exception {
        record(school, 1, "安全技术交底");
        record(school, 1, "安全周检");
        record(school, 2, "脚手架检查");
        // The tower's record must stay hidden, since the screens list only the current project's
        // records, here the school's.
        record(tower, 1, "其他项目的资料");
        record(school, 3, "混凝土试块报告");
        driver.tap("安全监督");
        SafeSupervisionActivity safety = (SafeSupervisionActivity) driver.follow(2000);
        driver.idle(500);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("安全监督", "安全资料", "安全检查", "安全技术交底", "安全周检", "脚手架检查")));
        assertFalse(texts.contains("其他项目的资料"));
        assertFalse(texts.contains("混凝土试块报告"));
        // The safety screen is finished and a fresh MainActivity is made current, to reach the
        // quality module from it.
        safety.finish();
        driver.current = driver.open(new Intent(driver.app, MainActivity.class));
        driver.idle(1000);
        driver.tap("质量监督");
        driver.follow(2000);
        driver.idle(500);
        texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("质量资料", "质量检查", "混凝土试块报告")));
        // Plate 3 records show under quality, and plate 1 records do not.
        assertFalse(texts.contains("安全技术交底"));
    }
}

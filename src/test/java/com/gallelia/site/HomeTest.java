/*
 * Exercises the home tab of a general manager whose company has two projects. Setup creates the
 * company, its two projects and a day of weather for each project's area code, then returns to the
 * login screen. Each test seeds or strips server state first and then signs in through home(),
 * because the dashboard reads everything at sign-in. The tests then check the dashboard text, the
 * project switcher, the weather screen, the notice popup, QR scanning, the plus menu and the
 * epidemic web page. Screens started from a tap are checked through Robolectric's record of
 * started intents.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.PestilenceActivity;
import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.activity.project.ProWeatherActivity;
import com.gallelia.site.activity.resources.SendResourcesActivity;
import com.gallelia.site.dialog.ScreenProjectDialog;
import com.gallelia.site.fragment.home.HomeFragment;
import com.gallelia.site.zxing.android.CaptureActivity;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import site.server.Notices;
import site.server.SiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab of a general manager whose company has two projects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private static final String PHONE = "13800000002";
    /**
     * Formatted in the test machine's default zone, so the weather rows seeded below are filed
     * under the same day the app asks for.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private AppDriver driver;
    private String companyId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Creates an account for PHONE as founder of "Acme Build" and returns the new company's
        // id, which the other seeding steps need.
        companyId = driver.found(PHONE, "Acme Build");
        // The project title is followed by its area code and its start and end dates. Hillside
        // School starts later, which makes it the newest project and the one the dashboard opens
        // on.
        driver.addProject(companyId, "Riverside Tower", 500103, "2026-01-01", "2099-12-31");
        driver.addProject(companyId, "Hillside School", 500112, "2026-02-01", "2099-12-31");
        // Weather is keyed by the area code as a string plus a date. For Hillside School this row
        // yields the label "渝北区  12/22": the area, two spaces, then the fifth and sixth values
        // after the date.
        driver.server.weather.put("500112", TODAY, "渝北区", "晴", "18", "12", "22", null);
        driver.server.weather.put("500103", TODAY, "渝中区", "多云", "20", "15", "24", null);
        // Leaves the app on the login screen, so each test decides what to seed before signing in.
        driver.toLogin();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Signs in, fails with a dump of the current screen if the main activity does not appear, then
     * waits a second so the fragment's server calls finish before it is handed back.
     */
    private HomeFragment home() throws Exception {
        Activity main = driver.signIn(PHONE);
        assertTrue(driver.screen(), main instanceof MainActivity);
        driver.idle(1000);
        return ((MainActivity) driver.current).homeFragment;
    }

    @Test
    public void theDashboardShowsTheCompanyTheNewestProjectItsWeatherAndTheRoleModules() throws Exception {
        home();
        java.util.List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Acme Build", "Hillside School", "渝北区  12/22",
                "待审批", "待办", "抄送", "项目视频", "项目详情", "安全监督", "质量监督", "疫情动态", "工作任务")));
        // The project-creation module must not appear as a grid tile for this role.
        assertTrue(!texts.contains("创建项目"));
    }

    @Test
    public void aCompanyWithoutProjectsAsksForOneBeforeAProjectModule() throws Exception {
        // Server data is only changed while holding the server's monitor, as every server edit in
        // these tests does.
        synchronized (driver.server) {
            driver.server.projects.projects.clear();
        }
        HomeFragment home = home();
        assertEquals("暂无项目", home.projectTv.getText().toString());
        driver.tap("项目视频");
        assertEquals("暂无项目", AppDriver.toast());
        driver.click(R.id.ll_weather);
        // With no project, the weather tap starts no activity at all.
        assertNull(shadowOf(driver.app).getNextStartedActivity());
    }

    @Test
    public void aNewNoticeRunsInTheTickerAndItsPopupOpensIt() throws Exception {
        Notices.Notice n = new Notices.Notice();
        synchronized (driver.server) {
            // The notice is stored before sign-in, so the home tab finds it as new on its first
            // load.
            n.id = driver.server.newId();
            n.companyId = companyId;
            n.userId = driver.server.accounts.byPhone(PHONE).id;
            n.title = "安全生产月";
            n.content = "六月为安全生产月";
            n.time = SiteServer.now();
            driver.server.notices.notices.put(n.id, n);
        }
        home();
        assertTrue(driver.texts().contains("安全生产月"));
        // The newest dialog is the notice popup, which shows the notice content, not its title.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.find(popup, "六月为安全生产月") != null);
        driver.tap(popup, "去看看");
        // The popup's button starts the details screen and passes the notice id as the "id" extra.
        Intent details = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(n.id, details.getStringExtra("id"));
    }

    @Test
    public void switchingTheProjectShowsItAndItsWeather() throws Exception {
        HomeFragment home = home();
        driver.click(R.id.screen_project_iv);
        ScreenProjectDialog dialog = (ScreenProjectDialog) ShadowDialog.getLatestDialog();
        driver.idle(300);
        // The dialog's list is filled after it opens, which is why the test idles before tapping a
        // title in it.
        driver.tap(dialog.getWindow().getDecorView(), "Riverside Tower");
        driver.idle(500);
        assertEquals("Riverside Tower", home.projectTv.getText().toString());
        // Switching the project also reloads the weather for its area code 500103: "渝中区  15/24".
        assertEquals("渝中区  15/24", home.addressTv.getText().toString());
        assertEquals("Riverside Tower", home.getCurrentProject().getTitle());
    }

    @Test
    public void theWeatherOpensSevenDaysForTheArea() throws Exception {
        home();
        driver.click(R.id.ll_weather);
        ProWeatherActivity weather = (ProWeatherActivity) driver.follow(2000);
        assertEquals("晴", weather.tvType.getText().toString());
        assertEquals("18", weather.tvTemperature.getText().toString());
        // Only today is seeded, yet the screen always lists seven days. Day 1 has no data, so it
        // shows the "暂无" placeholder.
        assertEquals(7, weather.weathers.size());
        assertEquals("暂无", weather.weathers.get(1).getType());
        assertEquals("Hillside School", weather.getTitleText());
    }

    @Test
    public void scanningHandsTheScannerTheCameraThenAnInviteCodeOpensItsCompany() throws Exception {
        home();
        driver.click(R.id.iv_add);
        // Without the camera permission, the first tap only starts the permission-request helper
        // screen.
        assertEquals("the host is asked for the camera", UtilsTransActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.iv_add);
        CaptureActivity scanner = (CaptureActivity) driver.follow(1000);
        scanner.rightTv.performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The pick is answered with a QR image whose text is not an invite link, and the scanner
        // rejects it with a toast.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qr("not an invite")));
        driver.idle(500);
        assertEquals("不是有效的邀请二维码", AppDriver.toast());
        // An invite link is the server's base URL plus "web/invite?companyId=" and the company id.
        // Decoding one starts the company screen with that id as the "companyId" extra.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qr(driver.server.baseUrl() + "web/invite?companyId=" + companyId)));
        driver.idle(500);
        Intent company = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(CompanyMainActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(companyId, company.getStringExtra("companyId"));
    }

    /**
     * Encodes text into a 300 by 300 QR matrix, then paints each module opaque black and each
     * blank opaque white into a bitmap. The bitmap is saved as a lossless PNG in a temp file, and
     * its file URI is returned to act as the gallery pick.
     */
    private Uri qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File f = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void thePlusMenuCreatesAProjectAReportOrAResource() throws Exception {
        home();
        driver.click(R.id.add);
        // The menu dialog opens after the click, so the test waits before tapping its first entry.
        driver.idle(300);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新建项目");
        assertEquals(AddProjectActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        // The started screen is only recorded, never followed, so the main screen stays current.
        // Each wait lets the menu close before it is reopened for the next entry.
        driver.idle(1000);
        driver.click(R.id.add);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新增汇报");
        Intent report = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(JournalAddActivity.class.getName(), report.getComponent().getClassName());
        driver.idle(1000);
        driver.click(R.id.add);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布资源");
        assertEquals(SendResourcesActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheCreateProjectModuleThePlusMenuRefuses() throws Exception {
        synchronized (driver.server) {
            String userId = driver.server.accounts.byPhone(PHONE).id;
            // Takes the HGHJ_CJXM menu out of the founder's role before sign-in, so the menu entry
            // stays visible but the app refuses it.
            driver.server.roles.role(driver.server.companies.member(companyId, userId).roleId).menus.remove(driver.server.roles.menuId("HGHJ_CJXM"));
        }
        home();
        driver.click(R.id.add);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新建项目");
        driver.idle(300);
        assertEquals("无权限操作", AppDriver.toast());
        // A refused entry starts no activity.
        assertNull(shadowOf(driver.app).getNextStartedActivity());
    }

    @Test
    public void theEpidemicModuleShowsThePageTheServerNames() throws Exception {
        home();
        driver.tap("疫情动态");
        PestilenceActivity page = (PestilenceActivity) driver.follow(2000);
        driver.idle(500);
        WebView web = (WebView) page.webView.getView();
        // The page URL comes from the server and is the base URL plus "web/yqtgym".
        assertEquals(driver.server.baseUrl() + "web/yqtgym", shadowOf(web).getLastLoadedUrl());
    }
}

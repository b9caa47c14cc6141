/*
 * Exercises the work-report screens from the home grid against the test server's report store.
 * setUp signs in a founder and adds a colleague, whose id liId is the other party of every report.
 * report(...) writes reports straight into the server under its lock, and openList opens the
 * module and waits for its pages to load. Page 0 of pagerList lists reports received by the
 * signed-in user and page 1 those sent. The config makes the window 6000dp tall, so many list rows
 * are laid out at once and showsRows can count them.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.gallelia.site.activity.project.JournalAddActivity;
import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.activity.project.ReportDetailsActivity;
import com.gallelia.site.activity.project.ReportListActivity;
import com.gallelia.site.fragment.ShowPhotoFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Reports;
import site.server.SiteServer;

/** Work reports from the home grid: write, read sent and received, read one and comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class ReportTest {
    private AppDriver driver;
    private OfficeSteps steps;
    /**
     * Id of the colleague 李雷, sender or receiver of the reports below.
     */
    private String liId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        driver.toLogin();
        steps.founder("13800000401");
        liId = steps.colleague("13800000402", "李雷");
    }

    @After
    public void tearDown() throws Exception {
        steps.stop();
    }

    /**
     * Builds a report from one user id to one receiver and puts it in the server's map. typeId 2
     * is the type the weekly-report test ends up storing, and the content is the text the detail
     * test looks for. Holds the server's lock, as every read and write of server state in these
     * tests does.
     */
    private Reports.Report report(String from, String to, String title) {
        synchronized (driver.server) {
            Reports.Report r = new Reports.Report();
            r.id = driver.server.newId();
            r.companyId = steps.companyId;
            r.userId = from;
            r.title = title;
            r.content = "本周完成基础施工";
            r.typeId = 2;
            r.time = SiteServer.now();
            r.receivers.add(to);
            driver.server.reports.reports.put(r.id, r);
            return r;
        }
    }

    /**
     * Waits up to 3000 ms for the list screen to start, then 500 ms more so its pages can load
     * their rows.
     */
    private ReportListActivity openList() throws Exception {
        steps.openModule("工作汇报");
        ReportListActivity list = (ReportListActivity) driver.follow(3000);
        driver.idle(500);
        return list;
    }

    @Test
    public void aWeeklyReportIsSentToItsReceiver() throws Exception {
        ReportListActivity list = openList();
        // The add button used here sits on the sent page.
        steps.tapAdd(list.pagerList.get(1).getFragment().getView());
        JournalAddActivity form = (JournalAddActivity) driver.follow(3000);
        driver.idle(500);
        OfficeSteps.byHint(form.getWindow().getDecorView(), "请填写汇报名称").setText("第一周汇报");
        steps.tap("汇报类型");
        steps.pickInDialog("周报");
        steps.tap("内容");
        // Content is typed on its own screen and confirmed with right_iv; returnTo then makes the
        // form the current screen again.
        assertTrue(driver.follow(3000) instanceof JournalContentActivity);
        driver.type(R.id.editText, "完成地基");
        driver.click(R.id.right_iv);
        steps.returnTo(form);
        steps.tap("汇报接收人");
        steps.choosePeople("李雷");
        // Attaches one file, which becomes the single url checked below.
        ProjectModules.pickFiles(driver, form, ProjectModules.file("site.pdf", "photo"));
        steps.tap("提交");
        driver.idle(1500);
        synchronized (driver.server) {
            assertEquals(1, driver.server.reports.reports.size());
            Reports.Report r = driver.server.reports.reports.values().iterator().next();
            assertEquals("第一周汇报", r.title);
            assertEquals(2, r.typeId);
            assertEquals("完成地基", r.content);
            assertEquals(Arrays.asList(liId), r.receivers);
            assertEquals(1, r.urls.size());
        }
        // Points the driver back at the list, so the idle and the read of its sent page below act
        // on it.
        driver.current = list;
        driver.idle(500);
        assertTrue(OfficeSteps.texts(list.pagerList.get(1).getFragment().getView()).contains("标题：第一周汇报"));
    }

    @Test
    public void receivedAndSentReportsAreListedApart() throws Exception {
        // Of these four reports, two go from the colleague to the founder and belong on the
        // received page. One goes from the founder to the colleague and belongs on the sent page.
        // One goes from the colleague to the colleague and belongs on neither.
        report(liId, steps.founderId, "李雷的周报");
        report(steps.founderId, liId, "我的周报");
        report(liId, liId, "别人的周报");
        report(liId, steps.founderId, "李雷的月报");
        ReportListActivity list = openList();
        View received = list.pagerList.get(0).getFragment().getView(), sent = list.pagerList.get(1).getFragment().getView();
        assertTrue(OfficeSteps.texts(received).toString(), OfficeSteps.texts(received).contains("标题：李雷的周报"));
        // Both received rows must be laid out together, which the tall window allows.
        Steps.showsRows((android.support.v7.widget.RecyclerView) received.findViewById(R.id.recyclerView), 2);
        assertTrue(!OfficeSteps.texts(received).contains("标题：我的周报") && !OfficeSteps.texts(received).contains("标题：别人的周报"));
        assertTrue(OfficeSteps.texts(sent).contains("标题：我的周报"));
        // Counting rows by their title prefix proves the sent page holds exactly one report.
        assertEquals(1, OfficeSteps.texts(sent).stream().filter(t -> t.startsWith("标题：")).count());
    }

    @Test
    public void aReceivedReportIsReadAndCommented() throws Exception {
        Reports.Report r = report(liId, steps.founderId, "李雷的周报");
        synchronized (driver.server) {
            // Stores a one-byte image and adds its url, so the detail screen's photo fragment
            // should hold exactly one file.
            r.urls.add(driver.server.common.url(driver.server.common.store("site.jpg", "image/jpeg", liId, null, new byte[] {1})));
        }
        ReportListActivity list = openList();
        steps.tap(list.pagerList.get(0).getFragment().getView(), "标题：李雷的周报");
        assertTrue(driver.follow(3000) instanceof ReportDetailsActivity);
        driver.idle(500);
        ShowPhotoFragment photos = (ShowPhotoFragment) ((ReportDetailsActivity) driver.current).getSupportFragmentManager().findFragmentByTag("showPhotoFragment");
        assertEquals(1, photos.fileList.size());
        assertTrue(driver.screen(), driver.texts().contains("本周完成基础施工"));
        // An empty comment is refused with a toast.
        driver.click(R.id.sendView);
        assertEquals("请输入评论内容", AppDriver.toast());
        driver.type(R.id.et_comment, "收到，辛苦");
        driver.click(R.id.sendView);
        driver.idle(500);
        synchronized (driver.server) {
            // Opening the report marks the founder as a reader, and the comment is stored as a
            // news entry addressed to the report's author.
            assertTrue(r.readers.contains(steps.founderId));
            assertEquals("收到，辛苦", driver.server.reports.news.get(0).content);
            assertEquals(liId, driver.server.reports.news.get(0).acceptId);
        }
        assertTrue(driver.screen(), driver.texts().contains("收到，辛苦"));
    }
}

/*
 * Tests company notices opened from the home grid on a very tall screen: publishing one to a
 * department and reading a listed one. setUp signs in a founder, adds a colleague, creates a
 * department on the server and moves the colleague into it, keeping its id in sectionId. The
 * publish test drives the list, the add form, the content editor and the people chooser through
 * OfficeSteps. It then checks the stored notice. The read test seeds a notice directly and follows
 * it from the list to its detail screen.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.project.JournalContentActivity;
import com.gallelia.site.activity.project.NoticeAddActivity;
import com.gallelia.site.activity.project.NoticeDetailsActivity;
import com.gallelia.site.activity.project.NoticeListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Companies;
import site.server.Notices;
import site.server.SiteServer;

/** Company notices from the home grid: publish to a department, list, read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class NoticeTest {
    private AppDriver driver;
    private OfficeSteps steps;
    /**
     * Id of the department created in setUp; both tests expect notices to be scoped to it.
     */
    private String sectionId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        driver.toLogin();
        steps.founder("13800000501");
        String liId = steps.colleague("13800000502", "李雷");
        // The department is stored by id and the colleague's membership moved into it, so the
        // publish-range chooser has "工程部" to offer.
        synchronized (driver.server) {
            Companies.Section s = new Companies.Section();
            s.id = sectionId = driver.server.newId();
            s.companyId = steps.companyId;
            s.parentId = "0";
            s.title = "工程部";
            s.createTime = SiteServer.now();
            driver.server.companies.sections.put(s.id, s);
            driver.server.companies.member(steps.companyId, liId).sectionId = s.id;
        }
    }

    @After
    public void tearDown() throws Exception {
        // Torn down through steps, which stops the driver.
        steps.stop();
    }

    @Test
    public void aNoticeIsPublishedToADepartment() throws Exception {
        steps.openModule("通知公告");
        NoticeListActivity list = (NoticeListActivity) driver.follow(3000);
        driver.idle(500);
        steps.tapAdd(list.getWindow().getDecorView());
        NoticeAddActivity form = (NoticeAddActivity) driver.follow(3000);
        driver.idle(500);
        // The title field is found by its hint text among the form's EditTexts.
        OfficeSteps.byHint(form.getWindow().getDecorView(), "请填写公告标题").setText("安全检查");
        // Content is edited on a separate screen: typed there, confirmed with right_iv, and the
        // finished screen's result handed back to the form by returnTo, since the test moves
        // between screens itself.
        steps.tap("公告内容");
        assertTrue(driver.follow(3000) instanceof JournalContentActivity);
        driver.type(R.id.editText, "周五全员安全检查");
        driver.click(R.id.right_iv);
        steps.returnTo(form);
        steps.tap("发布范围");
        // choosePeople follows to the chooser, ticks the department and makes the form current
        // again before publish is tapped.
        steps.choosePeople("工程部");
        steps.tap("发布");
        driver.idle(800);
        synchronized (driver.server) {
            assertEquals(1, driver.server.notices.notices.size());
            Notices.Notice n = driver.server.notices.notices.values().iterator().next();
            assertEquals("安全检查", n.title);
            assertEquals("周五全员安全检查", n.content);
            // The range must be exactly the one department, in a single-element list.
            assertEquals(Arrays.asList(sectionId), n.sectionIds);
        }
    }

    @Test
    public void aListedNoticeOpensWithItsText() throws Exception {
        synchronized (driver.server) {
            Notices.Notice n = new Notices.Notice();
            n.id = driver.server.newId();
            n.companyId = steps.companyId;
            n.userId = steps.founderId;
            n.title = "放假通知";
            n.content = "元旦放假三天";
            n.time = SiteServer.now();
            // The seeded notice is scoped to the department, like a published one.
            n.sectionIds.add(sectionId);
            driver.server.notices.notices.put(n.id, n);
        }
        steps.openModule("通知公告");
        driver.follow(3000);
        driver.idle(500);
        // List rows prefix the fields with labels, so the title and content are matched with those
        // prefixes.
        assertTrue(driver.screen(), driver.texts().containsAll(Arrays.asList("标题：放假通知", "内容：元旦放假三天")));
        steps.tap("标题：放假通知");
        assertTrue(driver.follow(3000) instanceof NoticeDetailsActivity);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().containsAll(Arrays.asList("放假通知", "元旦放假三天")));
    }
}

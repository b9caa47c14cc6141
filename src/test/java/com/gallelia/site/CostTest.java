/*
 * Drives the cost module through the UI on a Robolectric device, with an in-process server behind
 * the app that the tests read and seed directly. Each test starts from the state setUp builds: a
 * founder account and one colleague named 李雷. Form tests go from the home grid to a list screen
 * and then to the add form, fill it, and check both the toast and the stored application. List and
 * statistics tests seed applications on the server first, then open the screens and compare the
 * visible texts.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.activity.cost.CostStatisticsActivity;
import com.gallelia.site.activity.cost.ReportFormActivity;
import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Approvals;

/** Cost applications and reimbursements from the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class CostTest {
    /**
     * Drives the app through its screens; `current` is the activity that clicks and taps go to.
     */
    private AppDriver driver;
    private OfficeSteps steps;
    /**
     * Set by openForm as a side effect so that the first test can count the rows on its first
     * page; the list and statistics tests declare their own local instead.
     */
    private ApplyListActivity list;
    /**
     * The colleague's server id, used both as the chosen approver and as the submitter of seeded
     * applications.
     */
    private String liId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        // The login screen must be showing before the founder and colleague steps run on it.
        driver.toLogin();
        steps.founder("13800000101");
        liId = steps.colleague("13800000102", "李雷");
    }

    @After
    public void tearDown() throws Exception {
        steps.stop();
    }

    /**
     * Root view of whichever activity the driver is on, so hint lookups search the whole screen,
     * including its fragments.
     */
    private View decor() {
        return driver.current.getWindow().getDecorView();
    }

    /** From the home grid to the module's list, then its add button to the form. */
    private AddReimbursedActivity openForm(String module) throws Exception {
        steps.openModule(module);
        // follow waits up to 3000 ms for the next activity and fails the cast if the module opened
        // something other than a list.
        list = (ApplyListActivity) driver.follow(3000);
        steps.tapAdd(decor());
        assertTrue(driver.follow(3000) instanceof AddReimbursedActivity);
        // Gives the form time to settle before its fields are looked up by hint.
        driver.idle(500);
        return (AddReimbursedActivity) driver.current;
    }

    @Test
    public void aCostApplicationGoesToItsApprover() throws Exception {
        AddReimbursedActivity form = openForm("费用申请");
        steps.tap("费用类型");
        steps.pickInDialog("交通费");
        OfficeSteps.byHint(decor(), "请填写费用金额").setText("120.5");
        OfficeSteps.byHint(decor(), "请输入费用用途").setText("工地往返");
        steps.chooseIn(form, "selectPeopleFragment", "李雷");
        steps.tap("提交");
        driver.idle(800);
        // The toast confirms the submit, and the list's first page shows the new row without being
        // reopened.
        assertEquals("新增成功!", AppDriver.toast());
        assertEquals(1, ((com.gallelia.site.fragment.cost.ApplyListFragment) list.pagerFragments.get(0).getFragment()).items.size());
        // Server maps are read while holding the server's monitor, so the read does not overlap
        // the server's own handling.
        synchronized (driver.server) {
            Approvals.Application a = driver.server.approvals.applications.values().iterator().next();
            // Plate 1 is what an application from the 费用申请 form carries; the reimbursement test
            // expects 2.
            assertEquals(1, a.plate);
            assertEquals(120.5, a.money, 0.001);
            // The first approval step belongs to the person picked in selectPeopleFragment.
            assertEquals(liId, a.steps.get(0).userId);
        }
    }

    @Test
    public void aFormIsRefusedWithoutItsApproverOrWithABadAmount() throws Exception {
        AddReimbursedActivity form = openForm("费用申请");
        steps.tap("费用类型");
        steps.pickInDialog("交通费");
        OfficeSteps.byHint(decor(), "请填写费用金额").setText("0");
        OfficeSteps.byHint(decor(), "请输入费用用途").setText("工地往返");
        // The first submit has no approver and an amount of 0. Only the approver message appears,
        // so the approver is checked before the amount.
        steps.tap("提交");
        assertEquals("请选择审批人", AppDriver.toast());
        steps.chooseIn(form, "selectPeopleFragment", "李雷");
        steps.tap("提交");
        driver.idle(800);
        // With the approver chosen, the zero amount is refused next.
        assertEquals("金额须大于0", AppDriver.toast());
        synchronized (driver.server) {
            // Neither refused submit reached the server.
            assertTrue(driver.server.approvals.applications.isEmpty());
        }
    }

    @Test
    public void aReimbursementCarriesItsExpenseLines() throws Exception {
        AddReimbursedActivity form = openForm("费用报销");
        // Tapped so that a second expense-line fragment exists. Without it, fillLine would find no
        // addOrderFragment2 and fail on a null fragment.
        steps.tap("增加报销单");
        fillLine(form, "addOrderFragment1", "餐饮费", "88", "午餐");
        fillLine(form, "addOrderFragment2", "住宿费", "300", "宾馆");
        OfficeSteps.byHint(decor(), "请填写收款账号").setText("6222000011112222");
        steps.chooseIn(form, "selectPeopleFragment", "李雷");
        steps.tap("提交");
        driver.idle(800);
        assertEquals("新增成功!", AppDriver.toast());
        synchronized (driver.server) {
            Approvals.Application a = driver.server.approvals.applications.values().iterator().next();
            assertEquals(2, a.plate);
            assertEquals(2, a.lines.size());
            // The total is the sum of the lines: 88 + 300 = 388.
            assertEquals(388, a.money, 0.001);
            assertEquals("6222000011112222", a.account);
        }
    }

    private void fillLine(AddReimbursedActivity form, String tag, String type, String money, String content) throws Exception {
        // Each expense line is its own fragment, so hints are searched only inside that fragment's
        // view; otherwise the first line's fields would match for both.
        View line = form.getSupportFragmentManager().findFragmentByTag(tag).getView();
        steps.tap(line, "报销类型");
        steps.pickInDialog(type);
        OfficeSteps.byHint(line, "请填写报销金额").setText(money);
        OfficeSteps.byHint(line, "请输入报销内容").setText(content);
    }

    @Test
    public void myApplicationsAndThoseAwaitingMeAreListedAndFiltered() throws Exception {
        // Two applications are submitted by the founder with 李雷 as approver, and one by 李雷 with
        // the founder as approver.
        steps.seed(1, steps.founderId, "bxfylx_1", 50, Approvals.SUBMITTED, liId);
        steps.seed(1, steps.founderId, "bxfylx_2", 70, Approvals.PASSED, liId);
        steps.seed(1, liId, "bxfylx_3", 90, Approvals.SUBMITTED, steps.founderId);
        steps.openModule("费用申请");
        ApplyListActivity list = (ApplyListActivity) driver.follow(3000);
        driver.idle(500);
        // Page 0 lists the signed-in user's own applications; page 1 lists those waiting on them.
        View mine = list.pagerFragments.get(0).getFragment().getView(), toApprove = list.pagerFragments.get(1).getFragment().getView();
        // Rows appear in the reverse of seeding order, 70 before 50. Each row's texts come amount,
        // status, type.
        assertEquals(Arrays.asList("借款金额（元）：70.00", "已通过", "餐饮费", "借款金额（元）：50.00", "审批中", "交通费"), amounts(mine));
        assertEquals(Arrays.asList("借款金额（元）：90.00", "审批中", "住宿费"), amounts(toApprove));
        driver.click(R.id.typeTv);
        steps.pickInDialog("餐饮费");
        driver.idle(500);
        // The type filter keeps only the 餐饮费 row on page 0.
        assertEquals(Arrays.asList("借款金额（元）：70.00", "已通过", "餐饮费"), amounts(mine));
    }

    @Test
    public void statisticsSumPassedCostsPerPersonAndByType() throws Exception {
        // Three passed seeds (50, 30, 20) and one submitted seed of 99. Only passed ones count:
        // the founder totals 80, 李雷 totals 20.
        steps.seed(1, steps.founderId, "bxfylx_1", 50, Approvals.PASSED, liId);
        steps.seed(1, steps.founderId, "bxfylx_2", 30, Approvals.PASSED, liId);
        steps.seed(1, liId, "bxfylx_2", 20, Approvals.PASSED, steps.founderId);
        steps.seed(1, liId, "bxfylx_1", 99, Approvals.SUBMITTED, steps.founderId);
        steps.openModule("费用申请");
        ApplyListActivity list = (ApplyListActivity) driver.follow(3000);
        driver.click(R.id.right_tv);
        CostStatisticsActivity stats = (CostStatisticsActivity) driver.follow(3000);
        driver.idle(500);
        // The founder row is shown by the masked phone number; passing driver.screen() as the
        // message dumps the screen if the check fails.
        assertTrue(driver.screen(), driver.texts().containsAll(Arrays.asList("138****0101", "80.00", "李雷", "20.00")));
        steps.tap("李雷");
        assertTrue(driver.follow(3000) instanceof StatisticsDetailedActivity);
        driver.idle(500);
        // 李雷's detail shows the passed 20 but not the submitted 99.
        assertTrue(driver.screen(), driver.texts().contains("20.00") && !driver.texts().contains("99.00"));
        // Points the driver back at the statistics screen, so the next click hits its right_tv and
        // not the detail screen's.
        driver.current = stats;
        driver.click(R.id.right_tv);
        ReportFormActivity chart = (ReportFormActivity) driver.follow(3000);
        driver.idle(500);
        // Total of passed costs: 50 + 30 + 20 = 100.
        assertEquals("100.00", chart.moneyTv.getText().toString());
        steps.tap(chart.tabLayout, "类型");
        List<String> labels = new ArrayList<>();
        for (PieEntry e : chart.pieChart.getData().getDataSet().getValues()) labels.add(e.getLabel());
        // Slices are sorted so the check does not depend on chart order. The two bxfylx_2 seeds
        // (30 + 20) form one 50 slice, and the bxfylx_1 seed forms the other.
        java.util.Collections.sort(labels);
        assertEquals(Arrays.asList("交通费:50.00元", "餐饮费:50.00元"), labels);
    }

    private static List<String> amounts(View page) {
        List<String> out = new ArrayList<>();
        for (TextView t : OfficeSteps.all(page, TextView.class, new ArrayList<>())) {
            // Empty texts and 申请时间 timestamps are skipped, so the expected lists hold only amount,
            // status and type in screen order.
            if (t.getText().length() > 0 && !t.getText().toString().startsWith("申请时间")) out.add(t.getText().toString());
        }
        return out;
    }
}

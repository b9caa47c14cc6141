package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.view.DragImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import site.server.Approvals;

/** F1, F2, F4: cost applications and reimbursements from the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CostTest {
    private AppDriver driver;
    private OfficeSteps steps;
    private String liId;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        steps = new OfficeSteps(driver);
        driver.launch();
        driver.skipGuide();
        driver.follow(3000);
        steps.founder("13800000101");
        liId = steps.colleague("13800000102", "李雷");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static EditText byHint(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText v = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View decor() {
        return driver.current.getWindow().getDecorView();
    }

    /** From the home grid to the module's list, then its add button to the form. */
    private AddReimbursedActivity openForm(String module) throws Exception {
        steps.openModule(module);
        assertTrue(driver.follow(3000) instanceof ApplyListActivity);
        first(decor(), DragImageView.class).performClick();
        assertTrue(driver.follow(3000) instanceof AddReimbursedActivity);
        driver.idle(500);
        return (AddReimbursedActivity) driver.current;
    }

    private void chooseApprover(AddReimbursedActivity form, String tag, String name) throws Exception {
        SelectPeopleFragment people = (SelectPeopleFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        people.recyclerView.getChildAt(0).performClick();
        driver.idle(300);
        steps.choosePeople(name);
    }

    @Test
    public void aCostApplicationGoesToItsApprover() throws Exception {
        AddReimbursedActivity form = openForm("费用申请");
        steps.tap("费用类型");
        steps.pickInDialog("交通费");
        byHint(decor(), "请填写费用金额").setText("120.5");
        byHint(decor(), "请输入费用用途").setText("工地往返");
        chooseApprover(form, "selectPeopleFragment", "李雷");
        steps.tap("提交");
        driver.idle(800);
        assertEquals("新增成功!", OfficeSteps.toast());
        synchronized (driver.server) {
            Approvals.Application a = driver.server.approvals.applications.values().iterator().next();
            assertEquals(1, a.plate);
            assertEquals(120.5, a.money, 0.001);
            assertEquals(liId, a.steps.get(0).userId);
        }
    }
}

package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.cost.TaskListFragment;

import app.task.adapter.TaskAdapter;
import app.task.adapter.TaskEndTimeListener;
import app.task.adapter.TaskStartTimeListener;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.server.Tasks;

/** T1-T3: work tasks, from the home grid's 工作任务 tile. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private AppDriver driver;
    private String me;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.launch();
        driver.skipGuide();
        driver.follow(3000);
        assertTrue(driver.signInAsFounder("13800000021", "Acme Build") instanceof MainActivity);
        me = driver.server.accounts.byPhone("13800000021").id;
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private TaskListActivity openTasks() throws Exception {
        Steps.openModule(driver, "HGHJ_GZRW");
        assertTrue(driver.screen(), driver.current instanceof TaskListActivity);
        return (TaskListActivity) driver.current;
    }

    private TaskListFragment page(TaskListActivity list, int index) throws InterruptedException {
        list.mViewpager.setCurrentItem(index);
        driver.idle(500);
        return (TaskListFragment) list.pagerFragments.get(index).getFragment();
    }

    private static BaseAddDataBean row(AddTaskActivity form, String field) {
        for (int i = 0; i < form.dataList.size(); i++) {
            BaseAddDataBean b = form.dataList.get(i);
            if (!field.equals(b.getReqStr())) continue;
            Steps.show(form.recyclerView, i);
            return b;
        }
        throw new AssertionError(field);
    }

    @Test
    public void createsATaskLedByItsCreator() throws Exception {
        TaskListFragment arranged = page(openTasks(), 1);
        arranged.relativeLayout.getChildAt(arranged.relativeLayout.getChildCount() - 1).performClick();
        AddTaskActivity form = (AddTaskActivity) driver.follow(3000);
        row(form, "title").getEditText().setText("Pour slab");
        row(form, "content").getEditText().setText("Level 2 slab");
        long now = System.currentTimeMillis();
        new TaskStartTimeListener((TaskAdapter) form.adapter).onDateSelected(new Date(now));
        new TaskEndTimeListener((TaskAdapter) form.adapter).onDateSelected(new Date(now + 86400000L));
        row(form, "leadingUserId");
        SelectPeopleFragment leader = (SelectPeopleFragment) form.getSupportFragmentManager().findFragmentByTag("selectPeopleFragment");
        Steps.clickRow(driver, leader.recyclerView, 0);
        ChoosePeopleActivity people = (ChoosePeopleActivity) driver.follow(3000);
        Steps.clickRow(driver, people.recyclerView, 0);
        people.rightTv.performClick();
        driver.current = form;
        driver.idle(300);
        Steps.clickRow(driver, form.recyclerView, form.dataList.size() - 1);
        driver.idle(1000);
        Tasks.Task t = driver.server.tasks.tasks.values().iterator().next();
        assertEquals("Pour slab", t.title);
        assertEquals(me, t.leaderIds.get(0));
        assertEquals(2, t.state);
        assertEquals(1, arranged.taskList.size());
    }
}

/*
 * Exercises the work task module from end to end. Each test signs in as a company founder, hosts
 * the service through Steps, and either seeds tasks straight into the fake server or creates them
 * through the add form. Helpers open the list, switch pager pages, open a task from the first row,
 * tap a details action by its label, and fill and submit the action screen that opens next. Seeded
 * tasks are the server's own objects, so assertions read their fields after UI actions without
 * fetching them again. As the seeding and counts show, page 0 lists tasks the user leads and page
 * 1 tasks the user created.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.activity.MainActivity;
import android.app.Dialog;
import android.widget.TextView;

import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.activity.task.TaskButtonActivity;
import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.dialog.ScreenTypeValueDialog;
import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.cost.TaskListFragment;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.database.DownloadRecord;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

import site.server.Common;
import site.server.Companies;
import site.server.Tasks;

/** Work tasks, from the home grid's 工作任务 tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TaskTest {
    private AppDriver driver;
    /**
     * Server id of the signed-in founder. Seeded tasks use it as creator or leader.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        // Sign-in must land on MainActivity before the module can be opened from the home grid.
        assertTrue(driver.signInAsFounder("13800000021", "Acme Build") instanceof MainActivity);
        Steps.hostService(driver);
        // The id is looked up by phone after sign-in, because the account exists only from this
        // point.
        me = driver.server.accounts.byPhone("13800000021").id;
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private TaskListActivity openTasks() throws Exception {
        Steps.openModule(driver, "HGHJ_GZRW");
        // driver.screen() is passed as the failure message, so a wrong screen shows what was
        // displayed instead.
        assertTrue(driver.screen(), driver.current instanceof TaskListActivity);
        return (TaskListActivity) driver.current;
    }

    private TaskListFragment page(TaskListActivity list, int index) throws InterruptedException {
        list.mViewpager.setCurrentItem(index);
        // Idling after the page switch lets the fragment load its list before the caller reads
        // taskList.
        driver.idle(500);
        return (TaskListFragment) list.pagerFragments.get(index).getFragment();
    }

    /** A task someone else (a co-worker) set, led by leader, as the server keeps it. */
    private Tasks.Task seed(String creator, String leader, int type, int state, String title) {
        // Holds the server's lock while the task is added, as every direct server edit in these
        // tests does.
        synchronized (driver.server) {
            Tasks.Task t = new Tasks.Task();
            t.id = driver.server.newId();
            // Places the task in the signed-in user's company.
            t.companyId = driver.server.accounts.byId(me).companyId;
            t.creatorId = creator;
            t.leaderIds.add(leader);
            t.title = title;
            t.content = "Site work";
            t.startTime = "2026-01-01 08:00:00";
            t.endTime = "2099-01-01 08:00:00";
            // type is the value the priority filter matches. In the listing test, the filter's
            // first row keeps only the type 1 task.
            t.type = type;
            t.state = state;
            // The task's time is copied from its start time.
            t.time = t.startTime;
            driver.server.tasks.tasks.put(t.id, t);
            return t;
        }
    }

    private String coworker() {
        // The other party of seeded tasks, taken from the server's accounts by phone and password.
        return driver.server.accounts.existing("13800000099", "secret1").id;
    }

    /** Opens a task from the first row of a list page. */
    private TaskDetailsActivity details(TaskListFragment page) throws Exception {
        Steps.clickRow(driver, page.recyclerView, 0);
        return (TaskDetailsActivity) driver.follow(3000);
    }

    /** Taps an action button of the details screen by its word. */
    private void action(TaskDetailsActivity details, String word) throws Exception {
        // Points the driver back at the details screen, because the previous submit left the
        // driver on the action screen.
        driver.current = details;
        driver.idle(500);
        // Scans the button bar for a TextView whose text equals word exactly. The first match is
        // clicked, and the method returns.
        for (int i = 0; i < details.layoutButton.getChildCount(); i++) {
            if (details.layoutButton.getChildAt(i) instanceof TextView
                    && word.equals(((TextView) details.layoutButton.getChildAt(i)).getText().toString())) {
                details.layoutButton.getChildAt(i).performClick();
                driver.idle(300);
                return;
            }
        }
        // If no button matches, the failure message includes the screen, so the buttons actually
        // offered can be seen.
        throw new AssertionError(word + " not in " + driver.screen());
    }

    /** On an action screen: fills its text rows and submits. */
    private void submit(String... texts) throws Exception {
        // The action button opened this screen. follow waits for it.
        TaskButtonActivity form = (TaskButtonActivity) driver.follow(3000);
        // i walks every bean and k walks the given texts. Only beans of type 3 or 7 take text, and
        // they take it in order. For example, submit("40", "Half the formwork") puts 40 into the
        // first such row and the note into the second. Extra texts are ignored, and rows beyond
        // the texts stay empty.
        for (int i = 0, k = 0; i < form.beans.size() && k < texts.length; i++) {
            if (form.beans.get(i).getType() != 3 && form.beans.get(i).getType() != 7) continue;
            // The row is scrolled into view first, so it is bound and its EditText exists before
            // setText.
            Steps.show(form.recyclerView, i);
            form.beans.get(i).getEditText().setText(texts[k++]);
        }
        // The last bean is the submit row.
        Steps.clickRow(driver, form.recyclerView, form.beans.size() - 1);
        driver.idle(700);
    }

    private void confirm() throws InterruptedException {
        // The action opened a confirmation dialog. Its sure button sends the request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        driver.idle(700);
    }

    /**
     * Finds the bean whose getReqStr equals field, and scrolls it into view so its editor is
     * bound. A field missing from the form fails the test with that field's name.
     */
    private static BaseAddDataBean row(AddTaskActivity form, String field) {
        for (int i = 0; i < form.dataList.size(); i++) {
            BaseAddDataBean b = form.dataList.get(i);
            if (!field.equals(b.getReqStr())) continue;
            Steps.show(form.recyclerView, i);
            return b;
        }
        throw new AssertionError(field);
    }

    /** Taps a time row by its title and confirms the picker on its initial time (now). */
    private void pickTime(AddTaskActivity form, String field, String title) throws InterruptedException {
        row(form, field);
        // Tapping the row's title opens the time picker. Confirming it at once keeps the picker's
        // initial time.
        driver.tap(title);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        driver.idle(300);
    }

    @Test
    public void createsATaskLedByItsCreator() throws Exception {
        TaskListFragment arranged = page(openTasks(), 1);
        // The last child of the page's relativeLayout is the add button.
        arranged.relativeLayout.getChildAt(arranged.relativeLayout.getChildCount() - 1).performClick();
        AddTaskActivity form = (AddTaskActivity) driver.follow(3000);
        row(form, "title").getEditText().setText("Pour slab");
        row(form, "content").getEditText().setText("Level 2 slab");
        pickTime(form, "startTime", "任务开始时间");
        pickTime(form, "endTime", "任务结束时间");
        // The leader row is scrolled into view before its fragment is looked up by tag.
        row(form, "leadingUserId");
        SelectPeopleFragment leader = (SelectPeopleFragment) form.getSupportFragmentManager().findFragmentByTag("selectPeopleFragment");
        Steps.clickRow(driver, leader.recyclerView, 0);
        ChoosePeopleActivity people = (ChoosePeopleActivity) driver.follow(3000);
        // Picks the first person. rightTv confirms the choice and returns to the form.
        Steps.clickRow(driver, people.recyclerView, 0);
        people.rightTv.performClick();
        // The driver is pointed back at the form, because the people screen was current.
        driver.current = form;
        driver.idle(300);
        // The last row of dataList submits the form.
        Steps.clickRow(driver, form.recyclerView, form.dataList.size() - 1);
        driver.idle(1000);
        Tasks.Task t = driver.server.tasks.tasks.values().iterator().next();
        assertEquals("Pour slab", t.title);
        // The end time sent to the server must match the form's endTimeBean value2.
        assertEquals(form.endTimeBean.getValue2(), t.endTime);
        assertEquals(me, t.leaderIds.get(0));
        // A task led by its own creator is stored with state 2, the same state that accepting
        // gives in the leader test.
        assertEquals(2, t.state);
        // The page this test created from must have refreshed to show the new task.
        assertEquals(1, arranged.taskList.size());
    }

    @Test
    public void listsTheTasksSetForMeAndFiltersThemByPriority() throws Exception {
        String boss = coworker();
        // Two tasks are set for me by the other account, one of type 1 and one of type 2. One task
        // is created by me for that account, so page 0 should count 2 and page 1 should count 1.
        seed(boss, me, 1, 1, "Urgent rebar check");
        seed(boss, me, 2, 2, "Clean site");
        seed(me, boss, 2, 1, "Order cement");
        TaskListActivity list = openTasks();
        TaskListFragment forMe = page(list, 0);
        assertEquals(2, forMe.taskList.size());
        assertEquals(1, page(list, 1).taskList.size());
        page(list, 0);
        // b1Tv opens the priority filter dialog, which is expected to show two rows.
        list.b1Tv.performClick();
        driver.idle(300);
        ScreenTypeValueDialog dialog = (ScreenTypeValueDialog) ShadowDialog.getLatestDialog();
        Steps.showsRows(dialog.recyclerView, 2);
        Steps.clickRow(driver, dialog.recyclerView, 0);
        driver.idle(500);
        assertEquals("紧急", list.b1Tv.getText().toString());
        // Picking the first row relabels b1Tv and leaves only the type 1 task on page 0.
        assertEquals(1, forMe.taskList.size());
        assertEquals("Urgent rebar check", forMe.taskList.get(0).getTitle());
        // None of the seeded tasks belongs on page 2.
        assertEquals(0, page(list, 2).taskList.size());
    }

    @Test
    public void theLeaderAcceptsFeedsBackAndCompletesATask() throws Exception {
        Tasks.Task t = seed(coworker(), me, 2, 1, "Pour slab");
        TaskDetailsActivity details = details(page(openTasks(), 0));
        action(details, "接受任务");
        // Accepting moves the seeded task from state 1 to state 2.
        submit("OK");
        assertEquals(2, t.state);
        action(details, "进度反馈");
        // The first text row is the progress figure, so 40 becomes the task's schedule.
        submit("40", "Half the formwork");
        assertEquals(40, t.schedule);
        action(details, "任务记录");
        submit("Concrete ordered", "C30");
        assertEquals("Concrete ordered", t.records.get(0).title);
        // The record just added is expected to make the details list show two rows.
        Steps.showsRows(details.recyclerView, 2);
        action(details, "完成任务");
        submit("Done");
        // Completing sets state 3.
        assertEquals(3, t.state);
    }

    @Test
    public void theCreatorUrgesThenRevokesATask() throws Exception {
        Tasks.Task t = seed(me, coworker(), 2, 1, "Order cement");
        TaskDetailsActivity details = details(page(openTasks(), 1));
        action(details, "催办任务");
        // Urging appends a process entry titled with the action's label.
        confirm();
        assertEquals("催办任务", t.processes.get(t.processes.size() - 1).title);
        action(details, "撤销任务");
        confirm();
        // Revoking after the confirmation leaves the task in state 6.
        assertEquals(6, t.state);
    }

    @Test
    public void downloadsAFileOfATask() throws Exception {
        Tasks.Task t = seed(coworker(), me, 2, 2, "Pour slab");
        synchronized (driver.server) {
            // Stores the file on the server, then attaches its URL to the task's files under the
            // signed-in user.
            Common.StoredFile f = driver.server.common.store("spec.pdf", "application/pdf", me, "rw", "%PDF spec".getBytes(StandardCharsets.UTF_8));
            t.files = driver.server.disk.attach(driver.server.common.url(f), me, "Boss");
        }
        shadowOf(driver.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        TaskDetailsActivity details = details(page(openTasks(), 0));
        // Switches the details screen to its files tab. The file is then taken from row 1 of the
        // list.
        details.onTabSelect(1);
        AppDriver.seen(Steps.show(details.recyclerView, 1).findViewById(R.id.iv_download)).performClick();
        driver.idle(2000);
        // querySingle expects exactly one local download record. Its file must hold the stored
        // bytes.
        DownloadRecord record = SQLite.select().from(DownloadRecord.class).querySingle();
        assertEquals("%PDF spec", new String(Files.readAllBytes(new File(record.filePath).toPath()), StandardCharsets.UTF_8));
        // The file's progress entry must reach 100.
        assertEquals(100, details.filesMap.values().iterator().next().getProg());
        // The server must also have counted one download.
        assertEquals(1, driver.server.resources.downloads.size());
    }

    @Test
    public void aTaskWithoutALeaderIsNotSentAndAnEndedTaskCannotBeAccepted() throws Exception {
        Tasks.Task t = seed(coworker(), me, 2, 1, "Clean site");
        TaskListActivity list = openTasks();
        TaskListFragment arranged = page(list, 1);
        arranged.relativeLayout.getChildAt(arranged.relativeLayout.getChildCount() - 1).performClick();
        AddTaskActivity form = (AddTaskActivity) driver.follow(3000);
        row(form, "title").getEditText().setText("Pour slab");
        row(form, "content").getEditText().setText("Level 2 slab");
        pickTime(form, "startTime", "任务开始时间");
        pickTime(form, "endTime", "任务结束时间");
        // Submits without choosing a leader. The refusal toast must appear, and only the seeded
        // task must remain on the server.
        Steps.clickRow(driver, form.recyclerView, form.dataList.size() - 1);
        assertEquals("请选择负责人", AppDriver.toast());
        assertEquals(1, driver.server.tasks.tasks.size());

        // The driver is returned to the list, because the add form was current.
        driver.current = list;
        TaskDetailsActivity details = details(page(list, 0));
        action(details, "接受任务");
        // The state is changed after the accept screen has opened but before it submits. The
        // server then sees state 6, refuses with a toast, keeps the state unchanged, and leaves
        // the action screen open.
        t.state = 6;
        submit("OK");
        assertEquals(6, t.state);
        assertEquals("当前任务状态不能进行此操作", AppDriver.toast());
        assertTrue(driver.current instanceof TaskButtonActivity && !driver.current.isFinishing());
    }

    @Test
    public void theCreatorEditsAWaitingTaskAndReassignsARefusedOne() throws Exception {
        String worker = coworker();
        // Registers the worker as a member of the founder's company.
        synchronized (driver.server) {
            Companies.Member m = new Companies.Member();
            m.companyId = driver.server.accounts.byId(me).companyId;
            m.userId = worker;
            m.fullName = "Wang";
            driver.server.companies.members.add(m);
        }
        Tasks.Task waiting = seed(me, worker, 2, 1, "Order cement");
        Tasks.Task refused = seed(me, worker, 2, 5, "Fix fence");
        // Both tasks get the same workload and unit, so the edit and reassign forms open with
        // these values filled.
        waiting.workload = refused.workload = 20;
        waiting.workloadUnitId = refused.workloadUnitId = "gzldw_7";
        TaskListFragment arranged = page(openTasks(), 1);
        // Row 1 is expected to be the waiting task, and row 0 the refused one, as the edit and
        // reassign steps below show.
        Steps.clickRow(driver, arranged.recyclerView, 1);
        TaskDetailsActivity details = (TaskDetailsActivity) driver.follow(3000);
        // For the creator, rightTv on a waiting task is labelled as the edit action.
        assertEquals("编辑", details.rightTv.getText().toString());
        details.rightTv.performClick();
        driver.idle(300);
        AddTaskActivity form = (AddTaskActivity) driver.follow(3000);
        assertEquals("修改任务", form.getTitle2());
        row(form, "title").getEditText().setText("Order more cement");
        Steps.clickRow(driver, form.recyclerView, form.dataList.size() - 1);
        driver.idle(500);
        // The latest toast is passed as the failure message, so a refusal from the server shows up
        // if the title did not change.
        assertEquals(AppDriver.toast(), "Order more cement", waiting.title);
        // Editing only the title keeps the original leader.
        assertEquals(worker, waiting.leaderIds.get(0));

        driver.current = arranged.getActivity();
        Steps.clickRow(driver, arranged.recyclerView, 0);
        action((TaskDetailsActivity) driver.follow(3000), "重派");
        form = (AddTaskActivity) driver.follow(3000);
        assertEquals("重派任务", form.getTitle2());
        Steps.clickRow(driver, form.recyclerView, form.dataList.size() - 1);
        driver.idle(500);
        // Reassigning the refused task adds a third task rather than changing one of the two
        // seeded tasks.
        assertEquals(3, driver.server.tasks.tasks.size());
    }
}

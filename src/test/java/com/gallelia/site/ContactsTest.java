/*
 * Tests the contacts module of the home grid: departments, positions and members managed by the
 * founder, a join request approved from its message, and a member without the edit right. setUp
 * founds Acme Build for one phone before anyone signs in. Tests seed sections, roles and members
 * under the server's lock; openContacts then signs the founder in if needed, opens 通讯录 and keeps
 * that screen in mail so later steps can return to it. The static helpers find, tap, tapModule,
 * collect, rows and RecyclerItem click by visible text and lay lists out by hand, and CompanyTest
 * uses them as well.
 */
package com.gallelia.site;

import static com.gallelia.site.CompanyTest.tapItem;
import static com.gallelia.site.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.gallelia.site.activity.mail.AddGroupActivity;
import com.gallelia.site.activity.mail.GroupListActivity;
import com.gallelia.site.activity.mail.LowerLevelActivity;
import com.gallelia.site.activity.mail.MailListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.server.Companies;

/** The contacts module of the home grid, opened by the company's founder. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        synchronized (driver.server) {
            // companyId() reads the first company key, and this seed is what provides it.
            driver.server.companies.found(driver.server.accounts.existing("13800000010", "secret1")).title = "Acme Build";
        }
    }

    /** The founder (general manager) signs in; seeds go in first. */
    private void signIn(String phone) throws Exception {
        driver.signIn(phone);
        // A second of idle time after sign-in lets the home screen's data arrive before a module
        // is tapped.
        driver.idle(1000);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The visible view showing exactly this text, or null. */
    static View find(View v, String text) {
        // A hidden view prunes its whole subtree, and the first match in depth-first order wins,
        // so of two rows with the same text the upper one is found.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the text a user sees (the view itself or the row holding it). */
    static void tap(AppDriver driver, String text) throws InterruptedException {
        View v = find(driver.current.getWindow().getDecorView(), text);
        assertNotNull(text + " not on " + driver.screen(), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        driver.idle(300);
    }

    /** Taps a module of the home grid (its pages are laid out first: the pager gives them no height here). */
    static void tapModule(AppDriver driver, String name) throws InterruptedException {
        List<com.gallelia.site.view.HomeLicationView> grids = new ArrayList<>();
        grids(driver.current.getWindow().getDecorView(), grids);
        for (com.gallelia.site.view.HomeLicationView grid : grids) {
            android.support.v7.widget.RecyclerView list = grid.recyclerView;
            // The grid's RecyclerView is laid out 1080 wide with unbounded height so that every
            // module cell is bound and searchable.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(i), texts);
                // A cell matches when any one of its texts equals name exactly, and the first
                // matching cell across all grids is clicked.
                if (texts.contains(name)) {
                    list.getChildAt(i).performClick();
                    driver.idle(300);
                    return;
                }
            }
        }
        throw new AssertionError(name + " not in the home grid");
    }

    private static void grids(View v, List<com.gallelia.site.view.HomeLicationView> out) {
        // A HomeLicationView is collected without searching inside it, so grids nested in one are
        // not found.
        if (v instanceof com.gallelia.site.view.HomeLicationView) out.add((com.gallelia.site.view.HomeLicationView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grids(((ViewGroup) v).getChildAt(i), out);
    }

    static void collect(View v, List<String> out) {
        // Unlike find, collect keeps the text of hidden views too, in depth-first order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The founder opens 通讯录 on the home grid. */
    private Activity openContacts() throws Exception {
        // A test that already signed someone else in, such as the Foreman, keeps that user.
        if (!(driver.current instanceof com.gallelia.site.activity.MainActivity)) signIn("13800000010");
        tapModule(driver, "通讯录");
        mail = driver.follow(3000);
        assertTrue(driver.screen(), mail instanceof MailListActivity);
        return mail;
    }

    private String companyId() {
        synchronized (driver.server) {
            // Gives the first company key, which is the one founded in setUp as long as no test
            // adds another.
            return driver.server.companies.companies.keySet().iterator().next();
        }
    }

    @Test
    public void theFounderAddsRenamesAndDeletesADepartment() throws Exception {
        openContacts();
        tap(driver, "部门管理");
        GroupListActivity groups = (GroupListActivity) driver.follow(3000);
        ViewGroup content = groups.contentLayout;
        // The add button is the last child of contentLayout.
        content.getChildAt(content.getChildCount() - 1).performClick();
        driver.idle(300);
        // The request is peeked before the form is followed, so returnTo can deliver the form's
        // result with it.
        Intent request = shadowOf(groups).peekNextStartedActivityForResult().intent;
        Activity form = driver.follow(3000);
        assertTrue(form instanceof AddGroupActivity);
        driver.click(R.id.sureTv);
        assertEquals("请输入名称", toast());
        driver.type(R.id.nameTv, "Site Team");
        driver.click(R.id.sureTv);
        CompanyTest.returnTo(driver, groups, request, form);
        driver.idle(500);
        // The list reloads once the result arrives, giving one group titled Site Team.
        assertEquals(1, groups.groupList.size());
        assertEquals("Site Team", groups.groupList.get(0).getTitle());

        driver.tap(Steps.show(groups.mRecyclerView, 0).findViewById(R.id.ivEdit));
        request = shadowOf(groups).peekNextStartedActivityForResult().intent;
        form = driver.follow(3000);
        driver.type(R.id.nameTv, "Field Team");
        driver.click(R.id.sureTv);
        CompanyTest.returnTo(driver, groups, request, form);
        driver.idle(500);
        assertEquals("Field Team", groups.groupList.get(0).getTitle());

        driver.tap(Steps.show(groups.mRecyclerView, 0).findViewById(R.id.ivDelete));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The delete dialog is the latest one shown, and its sure button is clicked directly.
        confirm.findViewById(R.id.sure).performClick();
        driver.idle(500);
        assertTrue(groups.groupList.isEmpty());
        synchronized (driver.server) {
            // The department is gone from the server as well as from the list.
            assertTrue(driver.server.companies.sections.isEmpty());
        }
    }

    /** The texts of a list's rows, laid out as on a tall screen. */
    static List<String> rows(android.support.v7.widget.RecyclerView list) throws InterruptedException {
        // Waits up to 60 rounds of 50 ms, 3 seconds in all, for the adapter to get any item. It
        // then lays the list out tall so every row is bound before its texts are collected.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 0; i++) idle(50);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void idle(long ms) throws InterruptedException {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        // The looper's clock is advanced and real time passes as well, so work off the main thread
        // can progress between rounds.
        Thread.sleep(ms);
    }

    /** Clicks a view inside one row of a list. */
    static class RecyclerItem {
        static void click(AppDriver driver, android.support.v7.widget.RecyclerView list, int position, int id) throws InterruptedException {
            // Waits until the adapter has position + 1 items, for example 2 items for position 1,
            // for at most 60 rounds of 50 ms.
            for (int i = 0; i < 60 && list.getAdapter().getItemCount() <= position; i++) driver.idle(50);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A missing holder fails with the item count, child count, height and attachment,
            // which tell a list that is not yet loaded from one that was not laid out.
            assertNotNull("row " + position + " of " + list.getAdapter().getItemCount() + ", children " + list.getChildCount()
                    + ", height " + list.getMeasuredHeight() + ", attached " + list.isAttachedToWindow(), holder);
            // An id of 0 clicks the row itself; any other id clicks that view inside the row.
            View row = holder.itemView;
            (id == 0 ? row : row.findViewById(id)).performClick();
            driver.idle(300);
        }
    }

    @Test
    public void aMemberBrowsesDepartmentsAndTheirPeople() throws Exception {
        seedSectionAndRole();
        synchronized (driver.server) {
            // The founder's member is put in s1, so the department row shows Site Team(1).
            driver.server.companies.members.get(0).sectionId = "s1";
        }
        openContacts();
        driver.idle(500);
        assertTrue(driver.texts().toString(), driver.texts().contains("Site Team(1)"));
        tapItem(driver, R.id.recyclerView, 0);
        Activity level = driver.follow(3000);
        assertTrue(level instanceof LowerLevelActivity);
        driver.idle(500);
        // The founder's position 总经理 appears among Site Team's people.
        assertTrue(rows(((LowerLevelActivity) level).recyclerView).contains("总经理"));
    }

    @Test
    public void theFounderApprovesAJoinRequestFromItsMessage() throws Exception {
        seedSectionAndRole();
        String companyId = companyId();
        synchronized (driver.server) {
            Companies.Apply a = new Companies.Apply();
            a.id = "a1";
            a.companyId = companyId;
            a.userId = driver.server.accounts.existing("13900000020", "secret1").id;
            a.fullName = "Wang Wu";
            driver.server.companies.applies.put(a.id, a);
            // The approval message is addressed to the first stored member's user, the founder, in
            // the company from setUp.
            driver.server.messages.post(driver.server.companies.members.get(0).userId, companyId,
                    site.server.Messages.APPROVE, 8, a.id, "Wang Wu申请加入Acme Build", "");
        }
        signIn("13800000010");
        driver.click(R.id.msg_iv);
        driver.follow(3000);
        driver.idle(500);
        // The same message text is tapped on two screens in a row before the list with its receive
        // button opens.
        tap(driver, "Wang Wu申请加入Acme Build");
        driver.follow(3000);
        driver.idle(500);
        tap(driver, "Wang Wu申请加入Acme Build");
        Activity list = driver.follow(3000);
        driver.idle(500);
        RecyclerItem.click(driver, (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycler_view), 0, R.id.msg_receive_tv);
        Activity join = driver.follow(3000);
        driver.click(R.id.submitBtn);
        // The join form asks for a department before a position.
        assertEquals("请选择部门", toast());
        driver.click(R.id.industryTv);
        GroupListActivity groups = (GroupListActivity) driver.follow(3000);
        driver.idle(500);
        RecyclerItem.click(driver, groups.mRecyclerView, 0, R.id.chooseIv);
        driver.click(R.id.right_tv);
        // chooseIv marks Site Team and right_tv confirms; the driver is then moved back to the
        // join form by hand.
        driver.current = join;
        driver.click(R.id.parsonsTv);
        Activity posts = driver.follow(3000);
        driver.idle(500);
        // Row 1 of the positions list is picked; the final check expects it to be r1, the Foreman
        // seeded under the founder's role.
        RecyclerItem.click(driver, (android.support.v7.widget.RecyclerView) posts.findViewById(R.id.recyclerView), 1, R.id.btn_select);
        driver.tap("确定");
        driver.current = join;
        driver.click(R.id.submitBtn);
        driver.idle(500);
        synchronized (driver.server) {
            // Approving removes the apply and makes the user a member in s1 as r1.
            assertTrue(driver.server.companies.applies.isEmpty());
            Companies.Member m = driver.server.companies.member(companyId, driver.server.accounts.byPhone("13900000020").id);
            assertEquals("s1", m.sectionId);
            assertEquals("r1", m.roleId);
        }
    }

    /** A department "Site Team" and a position "Foreman" under the founder's. */
    private void seedSectionAndRole() throws Exception {
        synchronized (driver.server) {
            Companies.Section s = new Companies.Section();
            s.id = "s1";
            s.companyId = companyId();
            s.parentId = "0";
            s.title = "Site Team";
            driver.server.companies.sections.put(s.id, s);
            site.server.Roles.Role worker = new site.server.Roles.Role();
            worker.id = "r1";
            worker.companyId = companyId();
            // The Foreman's parent is the founder's role, taken from the first stored member.
            worker.parentId = driver.server.companies.members.get(0).roleId;
            worker.name = "Foreman";
            // The role is put straight into the private roles map of driver.server.roles through
            // reflection.
            java.lang.reflect.Field f = site.server.Roles.class.getDeclaredField("roles");
            f.setAccessible(true);
            ((java.util.Map<String, Object>) f.get(driver.server.roles)).put("r1", worker);
        }
    }

    private int indexOf(LowerLevelActivity level, String name) {
        for (int i = 0; i < level.items.size(); i++) {
            // Only member rows count and other item kinds are skipped; -1 means no member has that
            // full name.
            Object item = level.items.get(i);
            if (item instanceof com.gallelia.site.bean.MailListBean.UserListBean
                    && name.equals(((com.gallelia.site.bean.MailListBean.UserListBean) item).getFullName())) return i;
        }
        return -1;
    }

    @Test
    public void theFounderAddsEditsAndRemovesAMember() throws Exception {
        seedSectionAndRole();
        openContacts();
        tapModule(driver, "添加成员");
        driver.follow(3000);
        driver.click(R.id.add_layout);
        Activity form = driver.follow(3000);
        assertTrue(driver.screen(), form instanceof com.gallelia.site.activity.mail.AddParsonActivity);
        driver.type(R.id.nameTv, "Li Si");
        driver.type(R.id.phoneTv, "13900000040");
        driver.click(R.id.sureTv);
        // Adding asks for a department first and then for a position, each with its own toast.
        assertEquals("请选择部门", toast());
        driver.click(R.id.groupTv);
        GroupListActivity groups = (GroupListActivity) driver.follow(3000);
        RecyclerItem.click(driver, groups.mRecyclerView, 0, R.id.chooseIv);
        driver.click(R.id.right_tv);
        driver.current = form;
        driver.click(R.id.sureTv);
        assertEquals("请选择职务", toast());
        driver.click(R.id.postTv);
        Activity posts = driver.follow(3000);
        driver.idle(500);
        RecyclerItem.click(driver, (android.support.v7.widget.RecyclerView) posts.findViewById(R.id.recyclerView), 1, R.id.btn_select);
        driver.tap("确定");
        driver.current = form;
        driver.click(R.id.sureTv);
        driver.idle(500);
        // A saved member closes the form, and the server then holds Li Si in s1 as r1.
        assertTrue(form.isFinishing());
        String liSi;
        synchronized (driver.server) {
            liSi = driver.server.accounts.byPhone("13900000040").id;
            Companies.Member m = driver.server.companies.member(companyId(), liSi);
            assertEquals("s1", m.sectionId);
            assertEquals("r1", m.roleId);
        }
        // The driver goes back to the contacts screen kept by openContacts, whose row 0 is Site
        // Team.
        driver.current = mail;
        tapItem(driver, R.id.recyclerView, 0);
        LowerLevelActivity level = (LowerLevelActivity) driver.follow(3000);
        // rows waits for the department list and lays it out, so indexOf sees the loaded items.
        rows(level.recyclerView);
        int row = indexOf(level, "Li Si");
        assertTrue(row >= 0);

        driver.tap(Steps.show(level.recyclerView, row).findViewById(R.id.ivEdit));
        Intent request = shadowOf(level).peekNextStartedActivityForResult().intent;
        form = driver.follow(3000);
        driver.idle(500);
        // The edit form opens already filled with the member's name and the Foreman position.
        assertEquals("Li Si", ((TextView) driver.view(R.id.nameTv)).getText().toString());
        assertEquals("Foreman", ((TextView) driver.view(R.id.postTv)).getText().toString());
        driver.type(R.id.nameTv, "Li Sisi");
        driver.click(R.id.sureTv);
        driver.idle(500);
        CompanyTest.returnTo(driver, level, request, form);
        driver.idle(500);
        row = indexOf(level, "Li Sisi");
        assertTrue(row >= 0);

        driver.tap(Steps.show(level.recyclerView, row).findViewById(R.id.ivDelete));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(500);
        assertEquals("删除成功", toast());
        synchronized (driver.server) {
            // After the delete, the server no longer counts Li Si as a member.
            assertTrue(!driver.server.companies.isMember(companyId(), liSi));
        }
    }

    @Test
    public void theFounderAddsEditsAndDeletesAPositionWithItsModules() throws Exception {
        openContacts();
        tapModule(driver, "职务设置");
        com.gallelia.site.activity.mail.PostListActivity posts = (com.gallelia.site.activity.mail.PostListActivity) driver.follow(3000);
        driver.idle(500);
        posts.contentLayout.getChildAt(posts.contentLayout.getChildCount() - 1).performClick();
        driver.idle(300);
        Intent request = shadowOf(posts).peekNextStartedActivityForResult().intent;
        com.gallelia.site.activity.mail.AddPostActivity form = (com.gallelia.site.activity.mail.AddPostActivity) driver.follow(3000);
        driver.idle(500);
        rows(form.mRecyclerView);
        // The confirm button sits in the last row of the menu list, so its index follows the size
        // of menuList.
        int last = form.menuList.size() - 1;
        RecyclerItem.click(driver, form.mRecyclerView, last, R.id.btnConfirm);
        assertEquals("请输入职务名称", toast());
        // The name is set and row 1's checkbox is cleared on their views directly, without clicks.
        form.nameEdit.setText("Foreman");
        ((android.widget.CheckBox) form.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox)).setChecked(false);
        RecyclerItem.click(driver, form.mRecyclerView, last, R.id.btnConfirm);
        CompanyTest.returnTo(driver, posts, request, form);
        driver.idle(500);
        // Two roles remain: the founder's and the new Foreman, which comes second.
        assertEquals(2, posts.roles.size());
        assertEquals("Foreman", posts.roles.get(1).getName());

        driver.tap(Steps.show(posts.mRecyclerView, 1), "编辑");
        request = shadowOf(posts).peekNextStartedActivityForResult().intent;
        form = (com.gallelia.site.activity.mail.AddPostActivity) driver.follow(3000);
        driver.idle(500);
        rows(form.mRecyclerView);
        form.nameEdit.setText("Site Foreman");
        RecyclerItem.click(driver, form.mRecyclerView, 1, R.id.rvAddIcon); // a folder folds; the list redraws
        // The confirm row is found again from the size of menuList, because folding row 1 changed
        // the list.
        RecyclerItem.click(driver, form.mRecyclerView, form.menuList.size() - 1, R.id.btnConfirm);
        CompanyTest.returnTo(driver, posts, request, form);
        driver.idle(500);
        assertEquals("Site Foreman", posts.roles.get(1).getName());

        driver.tap(Steps.show(posts.mRecyclerView, 1), "删除");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(500);
        // Deleting leaves only the founder's role.
        assertEquals(1, posts.roles.size());
    }

    /** A second member, in Site Team as Foreman. */
    private String seedForeman() throws Exception {
        seedSectionAndRole();
        synchronized (driver.server) {
            Companies.Member m = new Companies.Member();
            m.companyId = companyId();
            m.userId = driver.server.accounts.existing("13900000050", "secret1").id;
            m.sectionId = "s1";
            m.roleId = "r1";
            m.fullName = "Zhao Liu";
            driver.server.companies.members.add(m);
            return m.userId;
        }
    }

    @Test
    public void aDepartmentWithPeopleAndAPositionInUseAreNotDeleted() throws Exception {
        seedForeman();
        openContacts();
        tapModule(driver, "部门管理");
        GroupListActivity groups = (GroupListActivity) driver.follow(3000);
        RecyclerItem.click(driver, groups.mRecyclerView, 0, R.id.ivDelete);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(500);
        // Site Team holds Zhao Liu, so the delete is refused and the group stays.
        assertEquals("该部门下存在人员，不能删除", toast());
        assertEquals(1, groups.groupList.size());

        // The groups screen is still current, so the driver goes back to the contacts screen to
        // reach 职务设置.
        driver.current = mail;
        tapModule(driver, "职务设置");
        com.gallelia.site.activity.mail.PostListActivity posts = (com.gallelia.site.activity.mail.PostListActivity) driver.follow(3000);
        // Row 0, the founder's 总经理, is refused with a toast as soon as btn_delete is clicked. Row
        // 1, the Foreman, asks for confirmation first and is then refused because Zhao Liu holds
        // it.
        RecyclerItem.click(driver, posts.mRecyclerView, 0, R.id.btn_delete);
        assertEquals("不能删除总经理职务", toast());
        driver.tap(Steps.show(posts.mRecyclerView, 1), "删除");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(500);
        assertEquals("该职务下存在人员，不能删除", toast());
        assertEquals(2, posts.roles.size());
    }

    /**
     * The contacts screen last opened by openContacts, kept so a test can return to it.
     */
    private Activity mail;

    @Test
    public void aMemberWithoutTheEditRightOnlyViewsContacts() throws Exception {
        seedForeman();
        synchronized (driver.server) {
            // Role r1's entry for the HGHJ_TXL menu is set to 0 before the Foreman signs in.
            driver.server.roles.role("r1").menus.put(driver.server.roles.menuId("HGHJ_TXL"), 0);
        }
        signIn("13900000050");
        openContacts();
        // The Foreman sees no view_apply on the contacts screen and no right_tv on the department
        // screen.
        assertEquals(View.GONE, driver.view(R.id.view_apply).getVisibility());
        tapItem(driver, R.id.recyclerView, 0);
        driver.follow(3000);
        assertEquals(View.GONE, driver.view(R.id.right_tv).getVisibility());
    }
}

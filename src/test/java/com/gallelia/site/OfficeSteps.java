package com.gallelia.site;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelia.site.activity.ChoosePeopleActivity;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.view.HomeLicationView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import site.server.Approvals;
import site.server.Companies;
import site.server.SiteServer;

/** Steps the cost, leave, report and notice tests share: a colleague, the home grid, pickers. */
class OfficeSteps {
    final AppDriver driver;
    String companyId, founderId;

    OfficeSteps(AppDriver driver) {
        this.driver = driver;
        shadowOf((android.app.NotificationManager) driver.app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    /**
     * Stops the server and drops the screens this test left subscribed to the app's event bus
     * (a static of the process), so they don't answer the next test's events.
     */
    void stop() throws Exception {
        driver.stop();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The text of the last toast (utilcode's toasts carry it in their view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView text = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The founder signs in; the home page is loaded. */
    Activity founder(String phone) throws Exception {
        Activity main = driver.signInAsFounder(phone, "Acme Build");
        driver.idle(800);
        synchronized (driver.server) {
            founderId = driver.server.accounts.byPhone(phone).id;
            companyId = driver.server.accounts.byId(founderId).companyId;
        }
        return main;
    }

    /** Another member of the founder's company, with the founder's position; returns their id. */
    String colleague(String phone, String name) {
        synchronized (driver.server) {
            Companies.Member boss = driver.server.companies.member(companyId, founderId);
            Companies.Member m = new Companies.Member();
            m.companyId = companyId;
            m.userId = driver.server.accounts.existing(phone, "secret1").id;
            m.sectionId = "0";
            m.roleId = boss.roleId;
            m.fullName = name;
            m.joinTime = SiteServer.now();
            driver.server.companies.members.add(m);
            driver.server.accounts.byId(m.userId).companyId = companyId;
            return m.userId;
        }
    }

    /**
     * Opens a module of the home grid. Tiles past the grid's first row are not laid out under
     * Robolectric, so the tile's listener is handed the tile's item, as a tap on it does.
     */
    void openModule(String name) throws InterruptedException {
        for (HomeLicationView grid : all(driver.current.getWindow().getDecorView(), HomeLicationView.class, new ArrayList<>())) {
            for (RoleAuthor a : grid.listData) {
                if (name.equals(a.getM_Name())) {
                    grid.licationListener.onItemClick(a);
                    driver.idle(300);
                    return;
                }
            }
        }
        throw new AssertionError("no module " + name);
    }

    static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    /** An application submitted by userId to the approvers in order (plate 1 cost, 3 leave...). */
    Approvals.Application seed(int plate, String userId, String typeId, double money, int exStatus, String... approvers) {
        synchronized (driver.server) {
            Approvals.Application a = new Approvals.Application();
            a.id = driver.server.newId();
            a.plate = plate;
            a.companyId = companyId;
            a.userId = userId;
            a.time = SiteServer.now();
            a.exStatus = exStatus;
            a.money = money;
            a.content = "seeded";
            if (plate == 2) {
                Approvals.Line l = new Approvals.Line();
                l.typeId = typeId;
                l.money = money;
                l.content = "seeded";
                l.time = a.time;
                a.lines.add(l);
                a.account = "6222000011112222";
            } else if (plate >= 3) {
                a.leaveType = plate == 3 ? typeId : null;
                a.startTime = "2026-12-21 09:00:00";
                a.endTime = "2026-12-21 18:00:00";
                a.duration = 540;
            } else {
                a.typeId = typeId;
            }
            for (String id : approvers) {
                Approvals.Step st = new Approvals.Step();
                st.id = driver.server.newId();
                st.userId = id;
                st.exStatus = exStatus == Approvals.PASSED ? 2 : a.steps.isEmpty() ? 1 : 0;
                a.steps.add(st);
            }
            driver.server.approvals.applications.put(a.id, a);
            return a;
        }
    }

    static android.widget.EditText byHint(View root, String hint) {
        for (android.widget.EditText e : all(root, android.widget.EditText.class, new ArrayList<>())) {
            if (hint.equals(String.valueOf(e.getHint()))) return e;
        }
        return null;
    }

    /** The texts in a view, less those starting with one of the prefixes. */
    static List<String> texts(View root, String... skip) {
        List<String> out = new ArrayList<>();
        outer:
        for (TextView t : all(root, TextView.class, new ArrayList<>())) {
            String s = t.getText().toString();
            if (s.isEmpty() || !t.isShown()) continue;
            for (String p : skip) if (s.startsWith(p)) continue outer;
            out.add(s);
        }
        return out;
    }

    /** Taps the add button floating over a list (a DragImageView). */
    void tapAdd(View root) throws InterruptedException {
        all(root, com.gallelia.site.view.DragImageView.class, new ArrayList<>()).get(0).performClick();
        driver.idle(300);
    }

    /** Taps the first person cell of the people picker under this tag, then picks the names. */
    void chooseIn(android.support.v4.app.FragmentActivity form, String tag, String... names) throws Exception {
        com.gallelia.site.fragment.SelectPeopleFragment people = (com.gallelia.site.fragment.SelectPeopleFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        people.recyclerView.getChildAt(people.recyclerView.getChildCount() - 1).performClick();
        driver.idle(300);
        choosePeople(names);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing this text (or the nearest clickable one holding it). */
    void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + driver.screen());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        driver.idle(400);
    }

    void tap(String text) throws InterruptedException {
        tap(driver.current.getWindow().getDecorView(), text);
    }

    /** Picks an entry of the list dialog now showing. */
    void pickInDialog(String text) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        driver.idle(500);
        tap(d.getWindow().getDecorView(), text);
    }

    /** On the people chooser: ticks these names and confirms; back on the screen that opened it. */
    void choosePeople(String... names) throws Exception {
        Activity back = driver.current;
        if (!(driver.follow(3000) instanceof ChoosePeopleActivity)) throw new AssertionError("no chooser: " + driver.screen());
        driver.idle(500);
        for (String name : names) tap(name);
        driver.click(R.id.right_tv);
        driver.current = back;
        driver.idle(300);
    }

    /** Activity started next, without opening it. */
    String nextStarted() {
        android.content.Intent i = shadowOf(driver.app).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }
}

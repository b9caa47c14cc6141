/*
 * Drives the app through Robolectric for end-to-end tests. The constructor starts the SiteServer
 * and resets statics left by earlier runs; launch, open and follow then build activities from
 * intents and advance the main looper so server replies get handled. current always holds the
 * activity opened last, and the view helpers (find, tap, texts, seen) search its window by shown
 * text or id. Server state is seeded under the server's lock, the same lock the tests take to read
 * it.
 */
package com.gallelia.site;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiClient;
import app.net.UploadClient;
import site.server.Companies;
import site.server.Projects;
import site.server.SiteServer;

/**
 * Runs the app under Robolectric as a user would: the server stand-in on a loopback port, the app
 * pointed at it by site.api, the first screen from the host's launch intent, and each screen the
 * app starts opened in turn.
 */
public class AppDriver {
    public final SiteServer server = new SiteServer();
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;

    public AppDriver() throws Exception {
        // The address is published before any screen is built, and the client singletons are
        // cleared so none from an earlier run stays in use.
        System.setProperty("site.api", server.start());
        forgetLastClick();
        ApiClient.instance = null;
        UploadClient.instance = null;
        // Screens left open by an earlier run keep their subscriptions: each run gets a bus of its own.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Steps.freshClicks();
    }

    public void stop() {
        server.stop();
        MyApplication.isAppAlive = false; // the process ends with the test; MainActivity is never destroyed
    }

    /** Opens the screen the launcher icon opens. */
    public Activity launch() throws Exception {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A new install from the launch intent: past the guide's last page to the screen it opens (login). */
    public Activity toLogin() throws Exception {
        // Order matters: the guide is skipped on the launched screen, then follow waits up to 3 s
        // for the screen the guide starts.
        launch();
        skipGuide();
        return follow(3000);
    }

    public Activity open(Intent intent) throws Exception {
        // The activity class comes from the intent's explicit component, so only explicit intents
        // can be opened here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so the screen is drawn before idle lets
        // pending posts and replies run.
        current = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return current;
    }

    /** Runs the main thread for about this long, letting the server's replies arrive. */
    public void idle(long millis) throws InterruptedException {
        // Runs at least one pass even for zero; each pass moves the looper clock 50 ms and sleeps
        // 10 ms of real time so replies can come in, so idle(300) makes up to about thirty passes
        // and moves the clock about 1.5 s.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits up to this long for the app to start a screen, and opens it; null if none came. */
    public Activity follow(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each started intent is handed out once, so an intent taken here is not seen again by
            // a later follow.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return open(next);
            idle(50);
        }
        return null;
    }

    /** On a new install the launcher shows the guide: goes to its last page and taps its skip. */
    public boolean skipGuide() throws InterruptedException {
        ViewPager guide = current.findViewById(R.id.guidePager);
        if (guide == null || guide.getVisibility() != View.VISIBLE) return false;
        // Jumps straight to the last page; the idle lets the pager create that page before its
        // skip views are checked.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        idle(300);
        for (int i = 0; i < guide.getChildCount(); i++) {
            View skip = guide.getChildAt(i).findViewById(R.id.skipTv);
            // The first enabled skip view among the pager's child pages is tapped, and the click's
            // result is returned.
            if (skip.isEnabled()) return skip.performClick();
        }
        return false;
    }

    /** On the login screen: asks for a code, types it as the SMS gave it, agrees, and logs in. */
    public Activity signIn(String phone) throws Exception {
        type(R.id.phone_edt, phone);
        tap("获取验证码");
        idle(500);
        // The code is read from the server only after 500 ms have let the code request arrive.
        type(R.id.code_edt, server.lastCode(phone));
        ((CompoundButton) view(R.id.check_box)).setChecked(true);
        tap("登录");
        return follow(3000);
    }

    /** A user who has signed in before and founded a company (its general manager) logs in. */
    public Activity signInAsFounder(String phone, String company) throws Exception {
        synchronized (server) {
            // Founding and titling happen under the server lock before login, so the first screen
            // after login already sees the company.
            server.companies.found(server.accounts.existing(phone, "secret1")).title = company;
        }
        return signIn(phone);
    }

    public View view(int id) {
        return current.findViewById(id);
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps the view with this id, which a user must see. */
    public void click(int id) throws InterruptedException {
        tap(view(id));
    }

    /** The texts a user sees on the current screen. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also needs every ancestor visible, so a hidden container drops its whole
        // subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public String screen() {
        // Used in failure messages to show which screen is current and what it displays.
        return current.getClass().getSimpleName() + " " + texts();
    }

    /** Statics outlive a test: a new run starts with no remembered click, whose guard would drop its first start. */
    static void forgetLastClick() throws Exception {
        java.lang.reflect.Field last = app.util.DateFormatUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Taps the view showing this text, or the nearest clickable view holding it (a list row, a grid cell). */
    public void tap(String text) throws InterruptedException {
        tap(current.getWindow().getDecorView(), text);
    }

    /** The same within a window of its own (a dialog, a popup). */
    public void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    /** The view as a user sees it: shown, with a size (a word or an image); fails otherwise. */
    public static View seen(View view) {
        // A view with zero width or height counts as unseen even when visible, so an empty layout
        // fails here.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("not seen: " + view);
        return view;
    }

    /** Taps a view a user sees (an image button in a row). */
    public void tap(View view) throws InterruptedException {
        seen(view).performClick();
        idle(300);
    }

    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        // contentEquals needs the whole text to match; the search is depth-first, so the first
        // match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Founds a company for an existing user (its general manager), before signing in; returns the company's id. */
    public String found(String phone, String company) {
        synchronized (server) {
            Companies.Company c = server.companies.found(server.accounts.existing(phone, "secret1"));
            c.title = company;
            return c.id;
        }
    }

    /** A project of the company as its founder would create it (Chongqing, type 房建工程); returns its id. */
    public String addProject(String companyId, String title, int aId, String beginTime, String endTime) {
        synchronized (server) {
            Projects.Project p = new Projects.Project();
            p.id = server.newId();
            p.companyId = companyId;
            p.creatorId = server.companies.company(companyId).creatorId;
            p.createTime = SiteServer.now();
            p.title = title;
            p.aId = aId;
            // Dates are given as a day only and get a midnight time here, matching the server's
            // date-time strings.
            p.beginTime = beginTime + " 00:00:00";
            p.endTime = endTime + " 00:00:00";
            p.address = "重庆市" + title;
            p.lon = 106.55;
            p.lat = 29.56;
            p.type = "gclx_1";
            server.projects.projects.put(p.id, p);
            return p.id;
        }
    }
    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to the text Robolectric recorded; one with a
        // view is searched for its first nonempty text.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return textIn(t.getView());
    }

    private static String textIn(View view) {
        // Depth-first, so when a toast view holds several texts the first nonempty one in child
        // order is returned.
        if (view instanceof TextView && ((TextView) view).length() > 0) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }
}

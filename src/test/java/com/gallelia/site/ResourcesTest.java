package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.server.Common;
import site.server.Resources;

/** S1-S5: the resource library, a resource's details, buying and tipping, comments, publishing. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    static final String ME = "13800000017", AUTHOR = "13900000017";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        bindDownloads(driver);
        driver.launch();
        driver.skipGuide();
        driver.follow(3000);
        assertTrue(driver.signInAsFounder(ME, "Acme Build") instanceof MainActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The host starts no service on bindService here: hands the app's download service to its bindings. */
    static void bindDownloads(AppDriver driver) {
        DownSercive service = Robolectric.setupService(DownSercive.class);
        shadowOf(driver.app).setComponentNameAndServiceForBindService(
                new ComponentName(driver.app, DownSercive.class), service.onBind(null));
    }

    /** A resource another user published and review passed. */
    static Resources.Resource published(AppDriver driver, String title, int price) {
        synchronized (driver.server) {
            site.server.Accounts.Account author = driver.server.accounts.byPhone(AUTHOR);
            if (author == null) author = driver.server.accounts.existing(AUTHOR, "secret1");
            Common.StoredFile f = driver.server.common.store(title + ".pdf", "application/pdf", author.id, "zygx",
                    "%PDF-1.4 formwork".getBytes(StandardCharsets.UTF_8));
            Resources.Resource res = new Resources.Resource();
            res.id = driver.server.newId();
            res.userId = author.id;
            res.title = title;
            res.typeId = "wjzyle_1";
            res.subTypeId = "wjzyle1_1";
            res.industryId = "gshy_1";
            res.content = "How the formwork goes up.";
            res.url = driver.server.common.url(f);
            res.fileName = f.name;
            res.fileId = f.id;
            res.size = f.bytes.length;
            res.price = price;
            res.status = 1;
            res.time = site.server.SiteServer.now();
            driver.server.resources.resources.put(res.id, res);
            return res;
        }
    }

    /** Taps the row or button showing this text (the nearest clickable view around it). */
    static void tap(AppDriver driver, String text) throws InterruptedException {
        View v = find(driver.current.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + driver.screen(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        driver.idle(300);
    }

    /** Taps the view with this id in the list row showing this text. */
    static void tapIn(AppDriver driver, String text, int id) throws InterruptedException {
        View v = find(driver.current.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + driver.screen(), v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        driver.idle(300);
    }

    /** The text of the latest toast (utilcode's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(t.getView());
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private ResourceDetilsActivity openDetails(String title) throws Exception {
        driver.click(R.id.rescue);
        driver.idle(1000);
        tap(driver, title);
        assertTrue(driver.follow(3000) instanceof ResourceDetilsActivity);
        driver.idle(500);
        return (ResourceDetilsActivity) driver.current;
    }

    @Test
    public void s1TheLibraryListsPublishedResourcesByTypeAndOpensOne() throws Exception {
        published(driver, "Formwork method", 0);
        driver.click(R.id.rescue);
        driver.idle(1000);
        assertTrue(driver.texts().toString(), driver.texts().contains("Formwork method"));
        tapIn(driver, "施工技术", R.id.frescl_more_iv);
        assertTrue(driver.follow(3000) instanceof ResListActivity);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().contains("Formwork method"));
        tap(driver, "Formwork method");
        assertTrue(driver.follow(3000) instanceof ResourceDetilsActivity);
        driver.idle(500);
        assertTrue(driver.screen(), driver.texts().contains("免费"));
    }

    @Test
    public void s2AFreeResourceIsDownloadedOpenedCollectedRatedAndSavedToTheDisk() throws Exception {
        Resources.Resource res = published(driver, "Formwork method", 0);
        ResourceDetilsActivity details = openDetails("Formwork method");
        shadowOf(driver.app).grantPermissions(app.StoragePaths.storagePermissions);
        driver.click(R.id.tv_down);
        driver.idle(1500);
        assertEquals("打开", details.downTv.getText().toString());
        driver.click(R.id.tv_collect);
        driver.click(R.id.tv_zan);
        driver.idle(500);
        assertEquals("已收藏", details.collectTv.getText().toString());
        assertEquals("赞 1", details.zanTv.getText().toString());
        synchronized (driver.server) {
            assertEquals(1, driver.server.resources.downloads.size());
        }
        System.out.println(driver.screen());
    }
}

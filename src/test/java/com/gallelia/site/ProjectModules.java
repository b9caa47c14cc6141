/*
 * Shared UI steps for the project-module tests, run against the robolectric host and the driver's
 * in-process server. signInWithProject prepares the app, seeds an account's company and one
 * project, and signs in; the other helpers then act on whatever screen the driver holds. Rows of a
 * RecyclerView are reached through row, which forces a layout so the requested holder exists;
 * type, submit and the picker helpers build on it. View lookups are depth-first searches over a
 * view tree that return the first match.
 */
package com.gallelia.site;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallelia.site.activity.MainActivity;

import site.server.Companies;
import site.server.Projects;
import site.server.SiteServer;

/** Steps of the project-module tests: a founder whose company has one project, its forms and lists. */
class ProjectModules {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;

    /** From the start: seeds the founder, the company and its project, then signs in (lands on MainActivity). */
    static Projects.Project signInWithProject(AppDriver d, String phone) throws Exception {
        d.launch();
        d.skipGuide();
        d.follow(3000);
        new OfficeSteps(d); // notifications on, so the app's toasts show
        // The host runs the app's download service and binds screens to it.
        com.gallelia.site.DownSercive service = org.robolectric.Robolectric.setupService(com.gallelia.site.DownSercive.class);
        // Binding to the download service's component then hands back this service's binder, so
        // screens that bind to it get a working connection.
        org.robolectric.Shadows.shadowOf(d.app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(d.app, com.gallelia.site.DownSercive.class), service.onBind(null));
        Projects.Project p = new Projects.Project();
        synchronized (d.server) {
            // The account for this phone founds the company, and the company's creator is reused
            // as the project's creator.
            Companies.Company c = d.server.companies.found(d.server.accounts.existing(phone, "secret1"));
            c.title = "Acme Build";
            p.id = d.server.newId();
            p.companyId = c.id;
            p.creatorId = c.creatorId;
            p.title = "North Tower";
            // The project began ten days ago and ends in a hundred days, so it is under way
            // whenever a test runs.
            p.beginTime = Projects.time(System.currentTimeMillis() - 10 * DAY);
            p.endTime = Projects.time(System.currentTimeMillis() + 100 * DAY);
            p.address = "1 Harbour Road";
            p.aId = 110101;
            p.createTime = SiteServer.now();
            d.server.projects.projects.put(p.id, p);
        }
        // Seeding comes before sign-in so the signed-in screens see the project; landing on any
        // other screen fails with a dump of the current one.
        if (!(d.signIn(phone) instanceof MainActivity)) throw new AssertionError(d.screen());
        return p;
    }

    /** The row at this position of a screen's list, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at 1080 pixels wide and the list's own height, then laying it out in place,
        // binds holders around the scrolled-to position without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // A position that was not laid out has no holder, so the test fails here rather than
        // clicking null.
        if (h == null) throw new AssertionError("row " + position + " not shown");
        return h.itemView;
    }

    /** The floating add button a list screen lays over its content. */
    static View addButton(Activity a) {
        return find(a.getWindow().getDecorView(), com.gallelia.site.view.DragImageView.class);
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Checks the view itself before its children, depth first, so the first match in tree
        // order wins; null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** A file in the phone's WeChat download folder, one of those the file chooser lists. */
    static java.io.File file(String name, String text) throws java.io.IOException {
        java.io.File f = new java.io.File(app.StoragePaths.downloadDir, name);
        // Creates the folder if needed; an existing file of this name is overwritten with the
        // UTF-8 text.
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    /** Picks PDFs as a user does: the form's add cell, 文件, the pdf tab, each file's row in the chooser (scrolled to), its 完成. */
    static void pickFiles(AppDriver d, android.support.v4.app.FragmentActivity a, java.io.File... files) throws Exception {
        org.robolectric.Shadows.shadowOf(d.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The host's media store holds no documents.
        org.robolectric.Shadows.shadowOf(d.app.getContentResolver()).setCursor(new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToNext() { return false; }
        });
        com.gallelia.site.fragment.SelectPhotoFragment photos =
                (com.gallelia.site.fragment.SelectPhotoFragment) a.getSupportFragmentManager().findFragmentByTag("selectPhoto");
        d.idle(300);
        // The last row of the fragment's file list is the add cell, which opens the choice dialog.
        row(photos.recyclerView, photos.fileList.size() - 1).performClick();
        d.idle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.file).performClick();
        com.gallelia.site.activity.FileSelectAcitivity chooser = (com.gallelia.site.activity.FileSelectAcitivity) d.follow(3000);
        d.idle(1000);
        d.tap("pdf"); // the tab the tests' PDFs are listed in
        // Each file is clicked at every row whose data path equals its path; a file the chooser
        // does not list is skipped without failing.
        for (java.io.File f : files)
            for (int i = 0; i < chooser.fileList.size(); i++)
                if (chooser.fileList.get(i).getData().equals(f.getPath())) row(chooser.recyclerView, i).performClick();
        d.idle(300);
        d.tap("完成");
        // The chooser has closed, so the form becomes current again.
        d.current = a;
    }

    /** The texts shown in a view and its children. */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        // Collects in tree order, parent before children; buttons and edit fields count too, since
        // they are text views.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void type(RecyclerView rows, int position, int id, String text) {
        ((android.widget.TextView) row(rows, position).findViewById(id)).setText(text);
    }

    /** Taps a time row's arrow and confirms the picker on its initial time (now). */
    static void pickNow(AppDriver d, RecyclerView rows, int position) throws InterruptedException {
        AppDriver.seen(row(rows, position).findViewById(R.id.mAitemArrow2Iv)).performClick();
        d.idle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        d.idle(300);
    }

    /** Taps a form's submit row and waits for the upload and the reply. */
    static void submit(AppDriver d, RecyclerView rows, int position) throws InterruptedException {
        d.idle(300);
        row(rows, position).performClick();
        d.idle(1500);
    }

    /** On the open date picker: turns its wheels to this day and confirms. */
    static void confirmDate(AppDriver d, long millis) throws InterruptedException {
        // Requires the picker to be the most recent dialog; its wheel view is found inside it and
        // set directly before confirming.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), com.aigestudio.wheelpicker.widgets.WheelDateView.class).setTime(millis);
        dialog.findViewById(R.id.confirm_tv).performClick();
        d.idle(300);
    }
}

/*
 * Drives the cloud disk screens on a Robolectric device against an in-process server whose maps
 * the tests seed and check. setUp creates an account and a project on the server, signs in, and
 * starts the host service; each test then opens the disk from the home grid. Page 0 of the disk's
 * pager is the project disk and page 1 the personal disk. Folders and files are either created
 * through the UI or planted by folderWith. Helpers wrap the dialogs that creating, renaming and
 * deleting go through; uploads and pickers are simulated through Robolectric's started-intent and
 * activity-result shadows. The upload record table and the server's file map are compared to
 * decide whether an upload was taken.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.activity.MainActivity;
import android.app.Activity;
import android.content.Intent;

import com.gallelia.site.activity.disk.AddFilesActivity;
import com.gallelia.site.activity.disk.CloudDiskActivity;
import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.fragment.disk.ProjectDiskFragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database.DownloadRecord;
import app.database.FileUpModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import static org.robolectric.Shadows.shadowOf;

import site.server.Accounts;
import site.server.Common;
import site.server.Disk;
import site.server.Projects;

/** The cloud disk, from the home grid's 云盘 tile. */
@RunWith(RobolectricTestRunner.class)
public class DiskTest {
    /**
     * Shared by helpers and tests; stopped in tearDown.
     */
    private AppDriver driver;
    /**
     * The signed-in account; planted folders and files are owned by its id.
     */
    private Accounts.Account me;
    /**
     * Project created under the account's company, so the project disk has a project to file
     * folders under.
     */
    private Projects.Project project;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        // The server's maps are written while holding its monitor, before the app has signed in.
        synchronized (driver.server) {
            me = driver.server.accounts.existing("13800000031", "secret1");
            project = new Projects.Project();
            project.id = driver.server.newId();
            project.companyId = driver.server.companies.found(me).id;
            project.creatorId = me.id;
            project.title = "Tower A";
            project.beginTime = "2026-01-01";
            project.endTime = "2099-01-01";
            driver.server.projects.projects.put(project.id, project);
        }
        // Sign-in must land on the home screen, or the module taps in later steps have nothing to
        // act on.
        assertTrue(driver.signIn("13800000031") instanceof MainActivity);
        Steps.hostService(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private CloudDiskActivity openDisk() throws Exception {
        // HGHJ_YP is the module key the home grid uses for the disk tile.
        Steps.openModule(driver, "HGHJ_YP");
        assertTrue(driver.screen(), driver.current instanceof CloudDiskActivity);
        return (CloudDiskActivity) driver.current;
    }

    private CloudDiskActivity disk(ProjectDiskFragment page) {
        return (CloudDiskActivity) page.getActivity();
    }

    private ProjectDiskFragment page(CloudDiskActivity disk, int index) throws InterruptedException {
        // Switching pages and idling lets the fragment load its folders before it is returned.
        disk.mViewpager.setCurrentItem(index);
        driver.idle(500);
        return (ProjectDiskFragment) disk.pages.get(index).getFragment();
    }

    /** Types into the input dialog showing and confirms it. */
    private void input(String text) throws InterruptedException {
        // Acts on the most recently shown dialog, so it must be called right after the step that
        // opens the name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        driver.tap(dialog.getWindow().getDecorView(), "确定");
        // The idle covers the server round trip and the list refresh after 确定.
        driver.idle(800);
    }

    private void confirm() throws InterruptedException {
        // Presses the sure button of the latest dialog, as used for delete confirmations.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(800);
    }

    private Disk.Folder folder(String title) {
        // Returns the first folder with that title, or null when none exists; the deletion check
        // relies on the null.
        for (Disk.Folder f : driver.server.disk.folders.values()) if (f.title.equals(title)) return f;
        return null;
    }

    /** A folder on the personal disk holding files the user uploaded earlier. */
    private Disk.Folder folderWith(String title, String... names) {
        synchronized (driver.server) {
            Disk.Folder f = new Disk.Folder();
            f.id = driver.server.newId();
            f.plate = Disk.PERSONAL;
            f.userId = me.id;
            f.title = title;
            driver.server.disk.folders.put(f.id, f);
            for (String name : names) {
                // The stored bytes are "%PDF " plus the name, so each of the 15-byte names used
                // here gives a 15-byte file. The download test reads this content back.
                Common.StoredFile s = driver.server.common.store(name, "application/pdf", me.id, "gryp", ("%PDF " + name).getBytes(StandardCharsets.UTF_8));
                // attach returns a list of maps; the id of its first entry picks the new file
                // record, which is then moved into the folder.
                Disk.FileRecord x = driver.server.disk.files.get((String) driver.server.disk.attach(driver.server.common.url(s), me.id, "me").get(0).get("id"));
                x.folderId = f.id;
            }
            return f;
        }
    }

    @Test
    public void makesRenamesAndDeletesFoldersOnTheProjectAndPersonalDisks() throws Exception {
        CloudDiskActivity disk = openDisk();
        ProjectDiskFragment projectDisk = page(disk, 0);
        // The last row of the folder list is the new-folder entry; clicking it opens the name
        // dialog.
        Steps.clickRow(driver, projectDisk.recyclerView, projectDisk.folderList.size() - 1);
        input("Drawings");
        // A folder made on page 0 carries the project's id.
        assertEquals(project.id, folder("Drawings").proId);
        // The new folder is listed first, ahead of the new-folder entry.
        assertEquals("Drawings", projectDisk.folderList.get(0).getTitle());
        // A long press enters edit mode; 完成 leaves it and hides the edit bar.
        Steps.show(projectDisk.recyclerView, 0).performLongClick();
        driver.tap("完成");
        assertEquals(android.view.View.GONE, projectDisk.layout.getVisibility());
        assertTrue(OfficeSteps.texts(projectDisk.getView()).contains("新建文件夹"));

        ProjectDiskFragment mine = page(disk, 1);
        Steps.clickRow(driver, mine.recyclerView, mine.folderList.size() - 1);
        input("Receipts");
        // The same steps on page 1 make a personal folder.
        assertEquals(Disk.PERSONAL, folder("Receipts").plate);
        Steps.show(mine.recyclerView, 0).performLongClick();
        mine.tvUpdate.performClick();
        driver.idle(300);
        input("Bills");
        assertEquals("Bills", mine.folderList.get(0).getTitle());
        Steps.show(mine.recyclerView, 0).performLongClick();
        mine.tvDelete.performClick();
        driver.idle(300);
        // Deleting also goes through a confirmation dialog before the server drops the folder.
        confirm();
        assertEquals(null, folder("Bills"));
        // rightTv leaves edit mode; afterwards only one row remains, of type 1.
        disk.rightTv.performClick();
        driver.idle(300);
        assertEquals(1, mine.folderList.size());
        assertEquals(1, mine.folderList.get(0).getType());
    }

    @Test
    public void searchesRenamesAndDeletesTheFilesOfAFolder() throws Exception {
        folderWith("Plans", "plan-a.pdf", "plan-b.pdf", "budget.pdf");
        ProjectDiskFragment mine = page(openDisk(), 1);
        Steps.clickRow(driver, mine.recyclerView, 0);
        FilesActivity files = (FilesActivity) driver.follow(3000);
        // All three planted files are listed.
        assertEquals(3, files.fileList.size());
        // Expected size text for one 15-byte file, computed as bytes to MB and back to KB in
        // float, so its rounding matches the screen's text.
        assertTrue(driver.screen(), driver.texts().contains(15f / 1024 / 1024 * 1024 + "KB"));
        // Search filters on the name: "plan" keeps plan-a.pdf and plan-b.pdf. Clearing the text
        // brings back all three.
        files.searchEdit.setText("plan");
        driver.idle(300);
        assertEquals(2, files.fileList.size());
        files.searchEdit.setText("");
        driver.idle(300);
        // Row 2 is long-pressed to enter edit mode, then the rename action is used on it.
        Steps.show((android.support.v7.widget.RecyclerView) files.findViewById(R.id.recyclerView), 2).performLongClick();
        files.findViewById(R.id.tv_update).performClick();
        driver.idle(300);
        input("costs");
        // The rename shows at the same index, so it changes the row in place.
        assertEquals("costs", files.fileList.get(2).getFileName());
        Steps.show((android.support.v7.widget.RecyclerView) files.findViewById(R.id.recyclerView), 0).performLongClick();
        files.findViewById(R.id.tv_delete).performClick();
        driver.idle(300);
        confirm();
        assertEquals(2, files.fileList.size());
        // The delete reaches the server as well as the list.
        assertEquals(2, driver.server.disk.files.size());
        Steps.show((android.support.v7.widget.RecyclerView) files.findViewById(R.id.recyclerView), 0).performLongClick();
        // 完成 leaves edit mode and hides the action layout.
        driver.tap("完成");
        assertEquals(android.view.View.GONE, files.findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void uploadsAPhotoFromTheGalleryIntoAFolder() throws Exception {
        Disk.Folder plans = folderWith("Plans");
        ProjectDiskFragment mine = page(openDisk(), 1);
        Steps.clickRow(driver, mine.recyclerView, 0);
        FilesActivity files = (FilesActivity) driver.follow(3000);
        driver.click(R.id.right_iv);
        AddFilesActivity upload = (AddFilesActivity) driver.follow(3000);
        driver.click(R.id.right_iv);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        // The 相册 choice starts the picture selector; its intent is taken from the shadow and never
        // really run.
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        File photo = new File(driver.app.getCacheDir(), "site.jpg");
        // A small non-empty file in the cache dir stands as the picked photo.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the selector's result back to the upload screen as if the user picked the file.
        shadowOf((Activity) upload).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // Two seconds lets the upload finish and its record be written.
        driver.idle(2000);
        FileUpModel record = SQLite.select().from(FileUpModel.class).querySingle();
        // The record ends at status 2 here, against 1 for the empty file in the last test.
        assertEquals(2, record.getStatus());
        Disk.FileRecord x = driver.server.disk.files.values().iterator().next();
        assertEquals(plans.id, x.folderId);
        // The stored name drops the extension, so site.jpg becomes site.
        assertEquals("site", x.bean.get("fileName"));
        // Returns the driver to the folder screen, which shows the new file after the idle.
        driver.current = files;
        driver.idle(500);
        assertEquals(1, files.fileList.size());
    }

    @Test
    public void opensADocumentByDownloadingIt() throws Exception {
        folderWith("Plans", "plan-a.pdf");
        // Both storage permissions are granted so that the download can write the file.
        shadowOf(driver.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ProjectDiskFragment mine = page(openDisk(), 1);
        Steps.clickRow(driver, mine.recyclerView, 0);
        FilesActivity files = (FilesActivity) driver.follow(3000);
        // Clicking a file row opens the viewer, which downloads the file first.
        Steps.clickRow(driver, (android.support.v7.widget.RecyclerView) files.findViewById(R.id.recyclerView), 0);
        assertTrue(driver.follow(3000) instanceof FileLookActivity);
        driver.idle(2000);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.msg);
        // The viewer shows this prompt in a dialog; choosing 其他应用 hands the file to another app.
        assertEquals("插件加载中!", prompt.getText().toString());
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他应用");
        // The file is passed as a content URI.
        assertEquals("content", shadowOf(driver.app).getNextStartedActivity().getData().getScheme());
        DownloadRecord record = SQLite.select().from(DownloadRecord.class).querySingle();
        // The downloaded file holds exactly the bytes folderWith stored, and keeps the file's
        // name.
        assertEquals("%PDF plan-a.pdf", new String(Files.readAllBytes(new File(record.filePath).toPath()), StandardCharsets.UTF_8));
        assertEquals("plan-a.pdf", new File(record.filePath).getName());
    }

    @Test
    public void theUploadPickerListsTheDocumentsOnTheDevice() throws Exception {
        // Permissions and directory come from StoragePaths, so the picker scans the same folder
        // the files are written to.
        shadowOf(driver.app).grantPermissions(app.StoragePaths.storagePermissions);
        File dir = new File(app.StoragePaths.siteDir);
        dir.mkdirs();
        // Two one-byte documents for the picker to find.
        for (String name : new String[] {"plan-a.doc", "plan-b.doc"}) Files.write(new File(dir, name).toPath(), new byte[] {1});
        folderWith("Plans");
        Steps.clickRow(driver, page(openDisk(), 1).recyclerView, 0);
        driver.follow(3000);
        driver.click(R.id.add);
        driver.follow(3000);
        driver.click(R.id.right_iv);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件");
        FileSelectAcitivity picker = (FileSelectAcitivity) driver.follow(3000);
        driver.idle(1000);
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("plan-a.doc", "plan-b.doc")));
        // Exactly two rows, one for each written file.
        Steps.showsRows(picker.recyclerView, 2);
    }

    @Test
    public void aTakenFolderNameAndAnEmptyUploadAreRefused() throws Exception {
        folderWith("Plans");
        Disk.Folder bills = folderWith("Bills");
        ProjectDiskFragment mine = page(openDisk(), 1);
        // Row 1 is Bills, planted after Plans.
        Steps.show(mine.recyclerView, 1).performLongClick();
        mine.tvUpdate.performClick();
        driver.idle(300);
        input("Plans");
        // The folder object is the server's own, so an unchanged title shows the rename to a taken
        // name was refused.
        assertEquals("Bills", bills.title);
        assertEquals("文件夹名称已存在", AppDriver.toast());

        // Leaves edit mode so that clicking the row opens the folder instead of selecting it.
        disk(mine).rightTv.performClick();
        driver.idle(300);
        Steps.clickRow(driver, mine.recyclerView, 1);
        driver.follow(3000);
        driver.click(R.id.add);
        AddFilesActivity upload = (AddFilesActivity) driver.follow(3000);
        driver.click(R.id.right_iv);
        driver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        File empty = new File(driver.app.getCacheDir(), "empty.jpg");
        // A zero-byte file stands as the picked photo.
        Files.write(empty.toPath(), new byte[0]);
        LocalMedia media = new LocalMedia();
        media.setPath(empty.getPath());
        shadowOf((Activity) upload).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        driver.idle(2000);
        // The empty upload is recorded with status 1 and never reaches the server's files.
        assertEquals(1, SQLite.select().from(FileUpModel.class).querySingle().getStatus());
        assertEquals(0, driver.server.disk.files.size());
    }
}

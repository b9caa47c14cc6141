/*
 * Takes users through company membership end to end. A new phone creates a company, or joins one
 * by scanning an invite QR and waiting for approval. A founder or member then renames the company,
 * sets a logo, dissolves it, quits it, switches between companies or invites others. Each test
 * gets its own AppDriver, seeds the server directly while holding its lock, drives screens by
 * clicks and then checks the server's companies and accounts. newUser, tapItem and returnTo are
 * static so ContactsTest can share them, and native graphics mode lets QR bitmaps really be drawn,
 * encoded and decoded.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.activity.company.CompanyDetailsActivity;
import com.gallelia.site.activity.company.CompanyMainActivity;
import com.gallelia.site.activity.company.CreateCompanyActivity;
import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.zxing.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.site.core.util.QrCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import site.server.Companies;

/** A new user creates a company, or asks to join one and waits for approval. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // A new driver per test, left on the login screen; tearDown stops it after each test.
        driver = new AppDriver();
        driver.toLogin();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** A new phone signs in, sets its password and lands on the create-or-join screen. */
    static Activity newUser(AppDriver driver, String phone) throws Exception {
        driver.signIn(phone);
        // The same password goes in both fields. newUser returns whatever screen follows, and
        // callers check its type themselves.
        driver.type(R.id.pw_edt, "secret1");
        driver.type(R.id.again_pw_edt, "secret1");
        driver.click(R.id.login_tv);
        return driver.follow(3000);
    }

    /** Taps the item at position in the list with this id. */
    static void tapItem(AppDriver driver, int listId, int position) throws InterruptedException {
        // Position counts from 0, and an id of 0 clicks the whole row rather than a view inside
        // it.
        ContactsTest.RecyclerItem.click(driver, (RecyclerView) driver.view(listId), position, 0);
    }


    /** Hands the result of the finished picker back to the screen that asked for it. */
    static void returnTo(AppDriver driver, Activity caller, Intent request, Activity picker) throws InterruptedException {
        assertTrue(picker.isFinishing());
        // request must be the intent captured before the picker started, so that Robolectric can
        // match it to the request code the caller used.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        driver.current = caller;
        driver.idle(300);
    }

    @Test
    public void aNewUserChoosesToCreateOrToJoinByScanning() throws Exception {
        Activity choose = newUser(driver, "13900000001");
        assertTrue(choose instanceof ChooseGroupActivity);
        driver.click(R.id.create_layout);
        // Only the next started intent is checked; the create form itself is not run here.
        assertEquals(CreateCompanyActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        // The camera permission is granted only before join_layout is tapped, while create_layout
        // is tapped without it.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.join_layout);
        assertEquals(CaptureActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserCreatesACompanyAndIsAskedToInvite() throws Exception {
        newUser(driver, "13900000002");
        Activity form = fillCompanyForm("Delta Build");
        // Row 0 of the industry list is the one the form then shows as 房屋建筑.
        assertEquals("房屋建筑", ((android.widget.TextView) driver.view(R.id.industry_tv)).getText().toString());
        driver.click(R.id.create_tv);
        Activity invite = driver.follow(3000);
        assertTrue(driver.screen(), invite instanceof InviteActivity);
        synchronized (driver.server) {
            Companies.Company c = driver.server.companies.companies.values().iterator().next();
            assertEquals("Delta Build", c.title);
            // staffSize is the value behind row 1 of the parsons list that fillCompanyForm tapped.
            assertEquals("rygm_2", c.staffSize);
            // 29.56 is the latitude the map camera was moved to in fillCompanyForm, checked to
            // within 0.001.
            assertEquals(29.56, c.lat, 0.001);
            assertEquals(c.id, driver.server.accounts.byPhone("13900000002").companyId);
        }
        // right_tv on the invite screen skips inviting and goes on to the home screen.
        driver.click(R.id.right_tv);
        assertTrue(driver.follow(3000) instanceof MainActivity);
    }

    /** From the create-or-join screen: opens the form and fills it in, picking from the lists and the map. */
    private Activity fillCompanyForm(String name) throws Exception {
        ContactsTest.tap(driver, "创建公司");
        Activity form = driver.follow(3000);
        // Each create click with a field missing shows a toast for the first missing field, the
        // name before the industry.
        driver.click(R.id.create_tv);
        assertEquals("请输入公司名称", AppDriver.toast());
        driver.type(R.id.name_et, name);
        driver.click(R.id.create_tv);
        assertEquals("请选择行业", AppDriver.toast());
        driver.click(R.id.industry_tv);
        assertTrue(driver.follow(3000) instanceof ChooseIndustryActivity);
        tapItem(driver, R.id.recyclerView, 0);
        // The picker finishes after the tap but the driver stays on it, so current is set back to
        // the form before the next field.
        driver.current = form;
        driver.click(R.id.parsons_tv);
        driver.follow(3000);
        tapItem(driver, R.id.recyclerView, 1);
        driver.current = form;
        driver.click(R.id.address_tv);
        // The address request is peeked before the map is followed, so returnTo can hand it back
        // together with the map's result.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChooseAddressActivity map = (ChooseAddressActivity) driver.follow(3000);
        // Moving the camera to 29.56, 106.55 at zoom 16 and then tapping right_tv makes that point
        // the company's address; the create test checks its latitude.
        map.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.56, 106.55), 16));
        driver.idle(300);
        driver.click(R.id.right_tv);
        returnTo(driver, form, request, map);
        return form;
    }

    @Test
    public void aTakenCompanyNameIsRefusedAndTheFormStays() throws Exception {
        synchronized (driver.server) {
            // Another account founds a company named Delta Build first, so the same name from the
            // new user is refused.
            driver.server.companies.found(driver.server.accounts.existing("13700000002", "secret1")).title = "Delta Build";
        }
        newUser(driver, "13900000005");
        Activity form = fillCompanyForm("Delta Build");
        driver.click(R.id.create_tv);
        driver.idle(1000);
        assertEquals("公司名称已存在", AppDriver.toast());
        // The form stays open and the server still holds only the seeded company.
        assertTrue(!form.isFinishing());
        synchronized (driver.server) {
            assertEquals(1, driver.server.companies.companies.size());
        }
    }

    @Test
    public void theScannerRefusesAPictureWithoutAnInviteAndASecondRequestIsRefused() throws Exception {
        String companyId;
        synchronized (driver.server) {
            companyId = driver.server.companies.found(driver.server.accounts.existing("13700000003", "secret1")).id;
        }
        newUser(driver, "13900000006");
        File plain = new File(driver.app.getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            // A blank 100 by 100 PNG, so the scanner finds no QR code at all.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image reaches the scanner through its path extra instead of a gallery pick.
        driver.open(new Intent(driver.app, CaptureActivity.class).putExtra("path", plain.getPath()));
        assertEquals("未识别到二维码", AppDriver.toast());
        File other = new File(driver.app.getCacheDir(), "other.png");
        try (FileOutputStream out = new FileOutputStream(other)) {
            // A real QR whose URL is not an invite, so decoding succeeds but the link is refused.
            QrCodeUtils.createQrCode("https://example.com/x", 262, 262, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.open(new Intent(driver.app, CaptureActivity.class).putExtra("path", other.getPath()));
        driver.idle(500);
        assertEquals("不是有效的邀请二维码", AppDriver.toast());
        // Two passes with the same invite. On pass 0 the request is stored and PropagandaActivity
        // follows; on pass 1 the second request is refused, which leaves the toast checked after
        // the loop and a single apply.
        for (int i = 0; i < 2; i++) {
            driver.open(new Intent(driver.app, CaptureActivity.class).putExtra("path", inviteImage(companyId).getPath()));
            assertTrue(driver.follow(3000) instanceof CompanyMainActivity);
            driver.type(R.id.full_name, "Wang Wu");
            driver.click(R.id.submit_tv);
            driver.idle(500);
            if (i == 0) assertTrue(driver.follow(3000) instanceof PropagandaActivity);
        }
        assertEquals("已提交申请，请耐心等待审核", AppDriver.toast());
        synchronized (driver.server) {
            assertEquals(1, driver.server.companies.applies.size());
        }
    }

    /** An invite QR as the host's gallery hands it back: a PNG file made with zxing. */
    private Uri inviteImage(String companyId) throws Exception {
        // The invite URL is the server's base URL plus the web invite path and the company id, the
        // same text the founder's QR screen is checked to encode.
        Bitmap qr = QrCodeUtils.createQrCode(driver.server.baseUrl() + "web/invite?companyId=" + companyId, 262, 262, null);
        File file = new File(driver.app.getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri, in the form a gallery pick hands back as the result's data.
        return Uri.fromFile(file);
    }

    @Test
    public void c4ANewUserScansAnInviteAsksToJoinAndWaitsForApproval() throws Exception {
        String companyId;
        synchronized (driver.server) {
            companyId = driver.server.companies.found(driver.server.accounts.existing("13700000001", "secret1")).id;
            // The title is set so that the card shown after the scan can be checked for it.
            driver.server.companies.company(companyId).title = "Acme Build";
        }
        newUser(driver, "13900000003");
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.join_layout);
        Activity scan = driver.follow(3000);
        assertTrue(scan instanceof CaptureActivity);
        driver.click(R.id.right_tv);
        // right_tv on the scanner starts an ACTION_PICK, and its result is delivered by hand with
        // the invite image as data.
        Intent pick = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(inviteImage(companyId)));
        driver.idle(300);
        Activity card = driver.follow(3000);
        assertTrue(driver.screen(), card instanceof CompanyMainActivity);
        assertTrue(driver.texts().contains("Acme Build"));
        driver.click(R.id.submit_tv);
        // Submitting without a real name is refused with a toast.
        assertEquals("请输入您的真实姓名", AppDriver.toast());
        driver.type(R.id.full_name, "Wang Wu");
        driver.click(R.id.submit_tv);
        Activity waiting = driver.follow(3000);
        assertTrue(driver.screen(), waiting instanceof PropagandaActivity);
        synchronized (driver.server) {
            assertEquals(1, driver.server.companies.applies.size());
        }
        ((PropagandaActivity) waiting).new JsBridge().showInfoFromJs("toindex");
        // The page's toindex call is made through JsBridge directly; while the apply is still
        // pending it only yields a toast.
        driver.idle(500);
        assertEquals("审核未通过，请耐心等待", AppDriver.toast());
        synchronized (driver.server) {
            // Approval is done on the server itself: the user becomes a member and the pending
            // apply is removed, after which the same toindex call opens the home screen.
            Companies.Member m = new Companies.Member();
            m.companyId = companyId;
            m.userId = driver.server.accounts.byPhone("13900000003").id;
            m.fullName = "Wang Wu";
            driver.server.companies.members.add(m);
            driver.server.companies.applies.clear();
        }
        ((PropagandaActivity) waiting).new JsBridge().showInfoFromJs("toindex");
        assertTrue(driver.follow(3000) instanceof MainActivity);
    }

    /** The founder opens the Me tab's company card. */
    private CompanyDetailsActivity openCard() throws Exception {
        MainActivity main = (MainActivity) driver.current;
        // The Me tab is opened through mParsonBtn, and only then can 企业名片 be tapped.
        main.mParsonBtn.performClick();
        driver.idle(500);
        driver.tap("企业名片");
        CompanyDetailsActivity card = (CompanyDetailsActivity) driver.follow(3000);
        driver.idle(500);
        return card;
    }

    private String founded(String phone, String title) throws Exception {
        // Signs in as founder of a new company with this title and returns that company's id, read
        // from the account.
        driver.signInAsFounder(phone, title);
        driver.idle(1000);
        synchronized (driver.server) {
            return driver.server.accounts.byPhone(phone).companyId;
        }
    }

    private int row(CompanyDetailsActivity card, int type) {
        // Finds the first card row whose type matches, so a card with TYPE_LOGO as its third entry
        // gives 2; a missing type fails the test instead of returning -1.
        for (int i = 0; i < card.addDataList.size(); i++) if (card.addDataList.get(i).getType() == type) return i;
        throw new AssertionError("no row " + type);
    }

    @Test
    public void theFounderRenamesTheCompanyAndSetsItsLogo() throws Exception {
        String id = founded("13800000030", "Acme Build");
        CompanyDetailsActivity card = openCard();
        assertTrue(ContactsTest.rows(card.recyclerView).contains("Acme Build"));
        // right_tv toggles edit mode: this click turns editing on, and the second one saves and
        // turns it off.
        driver.click(R.id.right_tv);
        assertTrue(card.editing);
        ContactsTest.RecyclerItem.click(driver, card.recyclerView, row(card, card.TYPE_LOGO), 0);
        assertTrue(card.photoDialog.isShowing());
        File logo = new File(driver.app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            QrCodeUtils.createQrCode("logo", 64, 64, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(logo.getPath());
        // The photo dialog is closed, and the picture selector's result, one LocalMedia for the
        // logo file, is fed straight to onActivityResult with request code 188.
        card.photoDialog.dismiss();
        card.onActivityResult(188, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        card.addDataList.get(row(card, card.TYPE_TITLE)).getEditText().setText("Acme Works");
        driver.click(R.id.right_tv);
        driver.idle(1500);
        synchronized (driver.server) {
            assertEquals("Acme Works", driver.server.companies.company(id).title);
            // The logo is checked only for /files/ in its stored path, not for an exact file name.
            assertTrue(driver.server.companies.company(id).logo.contains("/files/"));
        }
        assertTrue(!card.editing);
    }

    @Test
    public void theFounderDissolvesTheCompany() throws Exception {
        String id = founded("13800000031", "Acme Build");
        CompanyDetailsActivity card = openCard();
        ContactsTest.RecyclerItem.click(driver, card.recyclerView, row(card, card.TYPE_CANCEL_COMPANY), 0);
        // The confirmation is the latest dialog shown, and its sure button is clicked directly.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(1000);
        // With no company left, the founder is sent back to the create-or-join screen, and the
        // server no longer has the company.
        assertTrue(driver.screen(), driver.follow(3000) instanceof ChooseGroupActivity);
        synchronized (driver.server) {
            assertNull(driver.server.companies.company(id));
        }
    }

    @Test
    public void aMemberQuitsACompanyAndKeepsTheOtherOne() throws Exception {
        String acme;
        synchronized (driver.server) {
            // One account founds Beta Build and is also made a member of the other seeded company,
            // copying the role of the first stored member. Its companyId points at that company,
            // so the card opens it.
            acme = driver.server.companies.found(driver.server.accounts.existing("13700000004", "secret1")).id;
            site.server.Accounts.Account me = driver.server.accounts.existing("13800000034", "secret1");
            driver.server.companies.found(me).title = "Beta Build";
            Companies.Member m = new Companies.Member();
            m.companyId = acme;
            m.userId = me.id;
            m.sectionId = "0";
            m.roleId = driver.server.companies.members.get(0).roleId;
            m.fullName = "Me";
            driver.server.companies.members.add(m);
            me.companyId = acme;
        }
        driver.signIn("13800000034");
        driver.idle(1000);
        CompanyDetailsActivity card = openCard();
        ContactsTest.RecyclerItem.click(driver, card.recyclerView, row(card, card.TYPE_EXIT_COMPANY), 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        driver.idle(1000);
        assertTrue(card.isFinishing());
        synchronized (driver.server) {
            assertTrue(!driver.server.companies.isMember(acme, driver.server.accounts.byPhone("13800000034").id));
            // Quitting leaves the account in Beta Build only, so companiesOf returns one company.
            assertEquals(1, driver.server.companies.companiesOf(driver.server.accounts.byPhone("13800000034").id).size());
        }
    }

    @Test
    public void aUserOfTwoCompaniesSwitchesOnTheHomeScreen() throws Exception {
        synchronized (driver.server) {
            site.server.Accounts.Account a = driver.server.accounts.existing("13800000032", "secret1");
            // found is called twice for one account, giving it two companies; the home screen's
            // switch list must then offer Beta Build.
            driver.server.companies.found(a).title = "Beta Build";
            driver.server.companies.found(a).title = "Acme Build";
        }
        driver.signIn("13800000032");
        driver.idle(1000);
        driver.click(R.id.screen_iv);
        driver.idle(500);
        RecyclerView list = ((MainActivity) driver.current).homeFragment.screenDialog.recyclerView;
        // The dialog's list gets no size here, so it is laid out 1080 wide with unbounded height;
        // this binds every row before the children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View beta = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ContactsTest.find(list.getChildAt(i), "Beta Build") != null) beta = list.getChildAt(i);
        }
        // On failure the message lists the row texts that were shown.
        assertNotNull(ContactsTest.rows(list).toString(), beta);
        beta.performClick();
        driver.idle(500);
        assertTrue(driver.texts().toString(), driver.texts().contains("Beta Build"));
    }

    @Test
    public void theFounderInvitesByQrShareContactsOrByHand() throws Exception {
        // Gallery is registered under the MediaStore authority so the share step can insert and
        // write the QR picture.
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        String id = founded("13800000033", "Acme Build");
        ((MainActivity) driver.current).mParsonBtn.performClick();
        driver.idle(500);
        driver.tap("邀请公司成员");
        Activity invite = driver.follow(3000);
        assertTrue(invite instanceof InviteActivity);
        driver.click(R.id.wx_layout);
        Intent share = shadowOf(driver.app).getNextStartedActivity();
        // If nothing was started, the toast the app showed becomes the failure message.
        assertNotNull(AppDriver.toast(), share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps an ACTION_SEND in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CONTACTS);
        driver.click(R.id.tx_layout);
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, shadowOf(driver.app).getNextStartedActivity().getData());
        driver.click(R.id.add_layout);
        assertEquals(com.gallelia.site.activity.mail.AddParsonActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        driver.click(R.id.code_layout);
        com.gallelia.site.activity.company.QRCodeActivity qr = (com.gallelia.site.activity.company.QRCodeActivity) driver.follow(3000);
        // The QR screen's bitmap is decoded and must give the same invite URL that inviteImage
        // builds.
        assertEquals(driver.server.baseUrl() + "web/invite?companyId=" + id, CaptureActivity.decode(qr.qrBitmap));
        driver.click(R.id.right_iv);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(driver.app).getNextStartedActivity().getAction());
    }

    /** The host's picture store, which share saves the QR image into. */
    public static class Gallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Every Uri is reported as a JPEG, and insert answers with the given Uri plus row 1.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 1; }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every Uri opens the same shared.jpg in the cache, created if absent and opened for
            // reading and writing.
            File f = new File(getContext().getCacheDir(), "shared.jpg");
            return android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.MODE_READ_WRITE | android.os.ParcelFileDescriptor.MODE_CREATE);
        }
    }
}

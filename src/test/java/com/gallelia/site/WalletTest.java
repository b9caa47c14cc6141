/*
 * Covers paid features through the UI and the fake server's wallet: buying a priced resource from
 * the balance, tipping, the wallet and ledger screens, top-up orders, and withdrawals. setUp binds
 * downloads through ResourcesTest, signs in as its founder, and keeps that user's id. Tests can
 * then set the balance directly with balance() and read purses, orders and withdrawals back under
 * the server's lock. The server counts in cents while screens show and take whole units. For
 * example, a resource priced 8 costs 800, and a balance of 5000 shows as 50.00.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.activity.mine.LedgerActivity;
import com.gallelia.site.activity.mine.MyWalletActivity;
import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.activity.mine.WithdrawActivity;
import com.gallelia.site.activity.mine.WithdrawalsActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.dialog.RechargeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import site.server.Projects;
import site.server.Resources;
import site.server.Wallet;

/** Buying and tipping, the wallet, top-ups (billing: unpaid), withdrawals, the ledger. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver driver;
    private String me;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Downloads are bound before login, so download requests made later in a test reach the
        // service.
        ResourcesTest.bindDownloads(driver);
        driver.toLogin();
        assertTrue(driver.signInAsFounder(ResourcesTest.ME, "Acme Build") instanceof MainActivity);
        synchronized (driver.server) {
            // The founder's server id is read under the lock, and later tests use it to reach the
            // purse.
            me = driver.server.accounts.byPhone(ResourcesTest.ME).id;
        }
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void balance(long cents) {
        synchronized (driver.server) {
            // Writes the balance straight into the server's purse in cents. The app sees it on its
            // next load.
            driver.server.wallet.purse(me).balance = cents;
        }
    }

    private void openWallet() throws Exception {
        // Opens the person tab, then taps the wallet entry in it.
        driver.click(R.id.person);
        driver.idle(800);
        ResourcesTest.tap(driver, "我的钱包");
        assertTrue(driver.follow(3000) instanceof MyWalletActivity);
        driver.idle(800);
    }

    @Test
    public void aPricedResourceIsBoughtFromTheBalanceAndThenDownloads() throws Exception {
        // Priced at 8, so buying it takes 800 cents.
        Resources.Resource res = ResourcesTest.published(driver, "Pile test report", 8);
        balance(2000);
        driver.click(R.id.rescue);
        driver.idle(1000);
        ResourcesTest.tap(driver, "Pile test report");
        ResourceDetilsActivity details = (ResourceDetilsActivity) driver.follow(3000);
        driver.idle(500);
        // The reward button reads as buy until the resource is bought.
        assertEquals("购买", details.rewardTv.getText().toString());
        driver.click(R.id.tv_down);
        // Downloading is refused before purchase.
        assertEquals("请先购买该资料", AppDriver.toast());
        driver.click(R.id.tv_reward);
        assertTrue(driver.follow(3000) instanceof BuyActivity);
        driver.tap("确认支付");
        driver.idle(800);
        synchronized (driver.server) {
            assertTrue(driver.server.resources.bought(me, res.id));
            // 2000 minus the price of 800 leaves 1200. The seller's purse receives the 800.
            assertEquals(1200, driver.server.wallet.purse(me).balance);
            assertEquals(800, driver.server.wallet.purse(res.userId).balance);
        }
        // Returning to the details screen lets it reload, and the button then switches to the tip
        // label.
        driver.current = details;
        driver.idle(800);
        assertEquals("打赏", details.rewardTv.getText().toString());
    }

    @Test
    public void theWalletShowsTheBalanceAndRecords() throws Exception {
        balance(5000);
        synchronized (driver.server) {
            Wallet.Record topUp = new Wallet.Record();
            topUp.userId = me;
            topUp.title = "充值";
            topUp.cents = 5000;
            topUp.time = site.server.SiteServer.now();
            driver.server.wallet.records.add(topUp);
        }
        openWallet();
        // A balance of 5000 cents is expected to show as 50.00, next to the record's title.
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("50.00", "充值")));
        Steps.showsRows(((MyWalletActivity) driver.current).recyclerView, 2);
    }

    @Test
    public void aTopUpByAlipayIsOrderedAndStaysUnpaid() throws Exception {
        openWallet();
        driver.tap("充值");
        assertTrue(driver.follow(3000) instanceof RechargeActivity);
        // Choosing 100 creates an order of 10000 cents. Nothing is paid, so the balance stays 0
        // and the top-up screen stays open.
        ResourcesTest.tap(driver, "100");
        ResourcesTest.tap(driver, "支付宝支付");
        ResourcesTest.tap(driver, "确认支付");
        driver.idle(1500);
        synchronized (driver.server) {
            Wallet.Order order = driver.server.wallet.orders.values().iterator().next();
            assertEquals(Wallet.ALIPAY, order.payType);
            assertEquals(10000, order.cents);
            assertFalse(order.paid);
            assertEquals(0, driver.server.wallet.purse(me).balance);
        }
        assertTrue(driver.current instanceof RechargeActivity);
    }

    @Test
    public void aTipByWeChatIsHandedToItsSdkAndStaysUnpaid() throws Exception {
        // Priced at 0, so the reward button leads to a tip instead of a purchase.
        Resources.Resource res = ResourcesTest.published(driver, "Pile test report", 0);
        driver.click(R.id.rescue);
        driver.idle(1000);
        ResourcesTest.tap(driver, "Pile test report");
        driver.follow(3000);
        driver.idle(500);
        driver.click(R.id.tv_reward);
        assertTrue(driver.follow(3000) instanceof BuyActivity);
        driver.type(R.id.money_edt, "5");
        driver.tap("微信支付");
        driver.tap("确认支付");
        driver.idle(1000);
        // A log line starting with sendReq shows that the order was handed to the WeChat SDK.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        synchronized (driver.server) {
            Wallet.Order order = driver.server.wallet.orders.values().iterator().next();
            assertEquals(Wallet.WECHAT, order.payType);
            assertEquals(Wallet.TIP, order.type);
            assertEquals(res.id, order.objectId);
            assertFalse(order.paid);
            // The unpaid tip must not credit the seller.
            assertEquals(0, driver.server.wallet.purse(res.userId).balance);
        }
        assertFalse(driver.current.isFinishing());
    }

    @Test
    public void aWithdrawalTakesTheMoneyAndIsListed() throws Exception {
        balance(5000);
        openWallet();
        driver.tap("提现");
        assertTrue(driver.follow(3000) instanceof WithdrawalsActivity);
        // The intent is kept so the withdrawal screen can be reopened after it closes on success.
        android.content.Intent withdrawals = driver.current.getIntent();
        driver.idle(500);
        driver.type(R.id.number_et, "13800000017");
        driver.type(R.id.name_et, "Li Lei");
        driver.type(R.id.money_et, "30");
        driver.tap("确认提现");
        driver.idle(800);
        synchronized (driver.server) {
            // Withdrawing 30 takes 3000 cents, so 5000 leaves 2000.
            assertEquals(2000, driver.server.wallet.purse(me).balance);
        }
        // Reopens the withdrawal screen from the saved intent. Its right_tv leads to the
        // withdrawal history.
        driver.current = driver.open(withdrawals);
        driver.click(R.id.right_tv);
        assertTrue(driver.follow(3000) instanceof WithdrawActivity);
        driver.idle(800);
        // The history shows the amount as negative, together with its pending status.
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("-30.00", "提现中")));
        Steps.showsRows(((WithdrawActivity) driver.current).recyclerView, 2);
    }

    @Test
    public void theLedgerCountsAndListsMyProjects() throws Exception {
        synchronized (driver.server) {
            Projects.Project p = new Projects.Project();
            p.id = driver.server.newId();
            p.companyId = driver.server.accounts.byId(me).companyId;
            p.creatorId = me;
            p.title = "North Bridge";
            p.beginTime = "2026-01-01 00:00:00";
            p.endTime = "2099-12-31 00:00:00";
            p.address = "Harbour Road";
            p.type = "gclx_3";
            // The funds value 120 is expected on screen with the 万 unit appended.
            p.projectFunds = "120";
            p.area = "5000";
            p.createTime = site.server.SiteServer.now();
            driver.server.projects.projects.put(p.id, p);
        }
        driver.click(R.id.person);
        driver.idle(800);
        ResourcesTest.tap(driver, "我的台账");
        assertTrue(driver.follow(3000) instanceof LedgerActivity);
        driver.idle(800);
        // The ledger's count of projects must show 1 for the single seeded project.
        assertTrue(driver.screen(), driver.texts().contains("1"));
        ((android.support.v7.widget.RecyclerView) driver.view(R.id.recycler_view)).scrollToPosition(1);
        driver.idle(300);
        assertTrue(driver.screen(), driver.texts().contains("North Bridge"));
        // Scrolls every list on the screen, so the funds field is bound before its text is read.
        ResourcesTest.scrollLists(driver.current.getWindow().getDecorView());
        driver.idle(300);
        assertTrue(driver.screen(), driver.texts().contains("120万"));
        ((android.support.v7.widget.RecyclerView) driver.view(R.id.recycler_view)).scrollToPosition(0);
        driver.idle(300);
        // The 全部 filter opens a dialog. Choosing 在建 must still list the seeded project, which runs
        // from its begin time to a far later end time.
        ResourcesTest.tap(driver, "全部");
        driver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在建");
        driver.idle(800);
        ((android.support.v7.widget.RecyclerView) driver.view(R.id.recycler_view)).scrollToPosition(1);
        driver.idle(300);
        assertTrue(driver.screen(), driver.texts().containsAll(java.util.Arrays.asList("在建", "North Bridge")));
        ((android.support.v7.widget.RecyclerView) driver.view(R.id.recycler_view)).scrollToPosition(0);
        driver.idle(300);
        ResourcesTest.tap(driver, "在建");
        // Reopening the filter shows the chosen 在建 row in the title text colour.
        android.widget.TextView chosen = ShadowDialog.getLatestDialog().findViewById(R.id.tv1_tv);
        assertEquals(driver.app.getColor(R.color.txt_color_title), chosen.getCurrentTextColor());
    }

    @Test
    public void aShortBalanceOffersATopUpAndTheServerRefusesWhatTheBalanceNoLongerCovers() throws Exception {
        Resources.Resource res = ResourcesTest.published(driver, "Pile test report", 8);
        // A balance of 500 is below the price of 800, so submitting opens RechargeDialog instead
        // of paying.
        balance(500);
        driver.click(R.id.rescue);
        driver.idle(1000);
        ResourcesTest.tap(driver, "Pile test report");
        driver.follow(3000);
        driver.idle(500);
        driver.click(R.id.tv_reward);
        assertTrue(driver.follow(3000) instanceof BuyActivity);
        driver.click(R.id.submit_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        // The balance is raised and the wallet reloaded, so the screen believes it can pay. The
        // balance is then cut to 100 on the server. Submitting must be refused by the server with
        // a toast, leaving no order and no purchase.
        balance(2000);
        ((BuyActivity) driver.current).loadWallet();
        driver.idle(500);
        balance(100);
        driver.click(R.id.submit_tv);
        driver.idle(500);
        assertEquals("余额不足，请先充值", AppDriver.toast());
        synchronized (driver.server) {
            assertTrue(driver.server.wallet.orders.isEmpty());
            assertFalse(driver.server.resources.bought(me, res.id));
        }
    }

    @Test
    public void aWithdrawalToABadPhoneOrAboveTheBalanceIsRefused() throws Exception {
        balance(5000);
        openWallet();
        driver.tap("提现");
        assertTrue(driver.follow(3000) instanceof WithdrawalsActivity);
        driver.idle(500);
        // A phone number that is too short must be refused first.
        driver.type(R.id.number_et, "12345");
        driver.type(R.id.name_et, "Li Lei");
        driver.type(R.id.money_et, "30");
        driver.tap("确认提现");
        assertEquals("请输入正确的手机号", AppDriver.toast());
        driver.type(R.id.number_et, "13800000017");
        // An empty name is refused next.
        driver.type(R.id.name_et, "");
        driver.tap("确认提现");
        assertEquals("请输入姓名", AppDriver.toast());
        driver.type(R.id.name_et, "Li Lei");
        // 80 exceeds the balance of 50.00 and is refused. After all three refusals, no withdrawal
        // is stored and the balance stays 5000.
        driver.type(R.id.money_et, "80");
        driver.tap("确认提现");
        assertEquals("超出可提现金额", AppDriver.toast());
        synchronized (driver.server) {
            assertTrue(driver.server.wallet.withdrawals.isEmpty());
            assertEquals(5000, driver.server.wallet.purse(me).balance);
        }
    }
}

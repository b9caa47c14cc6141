/*
 * Tests the login screen and the screens it leads to, against the in-process server. Accounts are
 * seeded under the server's lock before any typing, and SMS codes are read back from the server
 * with lastCode. The password tab and the agreement checkbox are handled by the two helpers. The
 * refusal tests check that the toast shows, that no screen follows and that the session or the
 * stored password is unchanged.
 */
package com.gallelia.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gallelia.site.activity.ForgetActivity;
import com.gallelia.site.activity.LoginActivity;
import com.gallelia.site.activity.MainActivity;
import com.gallelia.site.activity.SettingPwActivity;
import com.gallelia.site.activity.WebActivity;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.activity.parson.AgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import site.server.Accounts;

/** Logging in by code or password, a password at first login, a forgotten password, the terms. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.toLogin();
        // Every test starts on the login screen, and the failure message dumps whatever screen is
        // showing instead.
        assertTrue(driver.screen(), driver.current instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Reads the account under the server's monitor, since other server edits are made under that
     * lock too.
     */
    private Accounts.Account account(String phone) {
        synchronized (driver.server) {
            return driver.server.accounts.byPhone(phone);
        }
    }

    private void agreeAndLogIn() throws InterruptedException {
        ((CompoundButton) driver.view(R.id.check_box)).setChecked(true);
        driver.click(R.id.login_tv);
    }

    /**
     * The tab layout's first child holds the tab views, and its second child is the password tab.
     */
    private void passwordTab() {
        ((ViewGroup) ((ViewGroup) driver.view(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void aNewPhoneLogsInWithItsCodeAndIsAskedForAPassword() throws Exception {
        // A phone with no account is signed in by code and sent to the set-password screen. The
        // session already holds the new account's id.
        assertTrue(driver.signIn("13800000001") instanceof SettingPwActivity);
        assertEquals(account("13800000001").id, UserSession.getInstance().getUserId());
    }

    @Test
    public void aMemberOfACompanyLandsOnTheMainScreen() throws Exception {
        assertTrue(driver.signInAsFounder("13800000002", "Acme Build") instanceof MainActivity);
    }

    @Test
    public void theSecondTabLogsInWithThePassword() throws Exception {
        synchronized (driver.server) {
            // Creates an account with a password and a company founded by it, so the password
            // login lands on the main screen.
            driver.server.companies.found(driver.server.accounts.existing("13800000003", "secret1")).title = "Acme";
        }
        passwordTab();
        driver.type(R.id.phone_edt, "13800000003");
        driver.type(R.id.pw_edt, "secret1");
        agreeAndLogIn();
        assertTrue(driver.follow(3000) instanceof MainActivity);
    }

    @Test
    public void refusedSignInsStayOnTheLoginScreen() throws Exception {
        // A seven-digit number fails the phone check before any code is issued, which is why
        // lastCode stays null.
        driver.type(R.id.phone_edt, "1380000");
        driver.click(R.id.get_code_tv);
        assertEquals("请输入正确的手机号", AppDriver.toast());
        assertNull(driver.server.lastCode("1380000"));

        driver.type(R.id.phone_edt, "13800000004");
        driver.click(R.id.get_code_tv);
        driver.idle(500);
        // Once a code has been sent, its button stays disabled.
        assertFalse(driver.view(R.id.get_code_tv).isEnabled());
        // Always types a code that differs from the issued one: if the server sent "000000" it
        // types "111111", and otherwise it types "000000".
        driver.type(R.id.code_edt, "000000".equals(driver.server.lastCode("13800000004")) ? "111111" : "000000");
        agreeAndLogIn();
        driver.idle(500);
        assertEquals("验证码错误", AppDriver.toast());

        synchronized (driver.server) {
            driver.server.accounts.existing("13800000005", "secret1");
        }
        passwordTab();
        driver.type(R.id.phone_edt, "13800000005");
        driver.type(R.id.pw_edt, "secret2");
        // The agreement box is still ticked from the code attempt, because the same login screen
        // stays current.
        driver.click(R.id.login_tv);
        driver.idle(500);
        assertEquals("密码错误", AppDriver.toast());
        // No new screen follows within 300 ms.
        assertNull(driver.follow(300));
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void aFirstLoginSetsAPasswordThenChoosesACompany() throws Exception {
        // The new phone's sign-in leaves the set-password screen current.
        driver.signIn("13800000006");
        driver.type(R.id.pw_edt, "abc123");
        driver.type(R.id.again_pw_edt, "abc124");
        // The confirm button stays disabled while the two passwords differ.
        assertFalse(driver.view(R.id.login_tv).isEnabled());
        driver.type(R.id.again_pw_edt, "abc123");
        driver.click(R.id.login_tv);
        assertTrue(driver.follow(3000) instanceof ChooseGroupActivity);
        // After a password is set, the user is asked to choose a company, and the server stores
        // the new password.
        assertEquals("abc123", account("13800000006").password);
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        synchronized (driver.server) {
            driver.server.accounts.existing("13800000007", "secret1");
        }
        passwordTab();
        driver.click(R.id.forget_tv);
        assertTrue(driver.follow(3000) instanceof ForgetActivity);
        driver.type(R.id.phoneEdt, "13800000007");
        driver.click(R.id.getCodeTv);
        driver.idle(500);
        // The code typed is the one the server actually issued, so only the mismatched passwords
        // can fail the reset.
        driver.type(R.id.codeEdt, driver.server.lastCode("13800000007"));
        driver.type(R.id.pwEdt, "newpass1");
        driver.type(R.id.againPwEdt, "newpass2");
        driver.click(R.id.loginTv);
        assertEquals("两次密码不一致", AppDriver.toast());
        driver.type(R.id.againPwEdt, "newpass1");
        driver.click(R.id.loginTv);
        driver.idle(500);
        // A successful reset closes the screen and stores the new password.
        assertTrue(driver.current.isFinishing());
        assertEquals("newpass1", account("13800000007").password);
    }

    @Test
    public void aResetWithAWrongCodeLeavesThePassword() throws Exception {
        synchronized (driver.server) {
            driver.server.accounts.existing("13800000008", "secret1");
        }
        passwordTab();
        driver.click(R.id.forget_tv);
        driver.follow(3000);
        driver.type(R.id.phoneEdt, "13800000008");
        driver.click(R.id.getCodeTv);
        driver.idle(500);
        // Uses the same code trick as the login test, so the code is always wrong.
        driver.type(R.id.codeEdt, "000000".equals(driver.server.lastCode("13800000008")) ? "111111" : "000000");
        driver.type(R.id.pwEdt, "newpass1");
        driver.type(R.id.againPwEdt, "newpass1");
        driver.click(R.id.loginTv);
        driver.idle(500);
        assertEquals("验证码错误", AppDriver.toast());
        // A wrong code leaves the screen open and the stored password unchanged.
        assertFalse(driver.current.isFinishing());
        assertEquals("secret1", account("13800000008").password);
    }

    @Test
    public void theTermsAndThePrivacyPolicyOpenFromTheLoginScreen() throws Exception {
        // Kept so the test can switch back and tap the privacy link after the terms screen opens.
        android.app.Activity login = driver.current;
        driver.click(R.id.agree_tv);
        assertTrue(driver.follow(3000) instanceof AgreementActivity);
        assertTrue(((TextView) driver.view(R.id.textView)).getText().length() > 0);
        driver.current = login;
        driver.click(R.id.privacy_tv);
        WebActivity web = (WebActivity) driver.follow(3000);
        assertEquals("隐私政策", ((TextView) driver.view(R.id.title_tv)).getText().toString());
        // The web screen loads exactly the URL it was started with.
        assertEquals(web.url, web.webView.getUrl());
    }
}

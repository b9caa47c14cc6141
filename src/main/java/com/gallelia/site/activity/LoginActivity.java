/*
 * Drives the sign-in screen: two tabs switch between SMS-code and password login, and the login
 * button is enabled only when the visible fields are filled and the agreement box is checked.
 * Every network call goes through config.subscribe2 with a BaseObserver tagged by one of three
 * request types, and replies come back through handleData or onError, which branch on that type. A
 * successful login stores the user in UserSession, then opens the next screen based on the
 * first-login flag, the company id and the join/apply counts. Setup also starts an app version
 * check, and FileItem events for the version dialog arrive through EventBus in downLoad.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gallelia.site.R;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.activity.parson.AgreementActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.TabEntity;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.bean.VersionBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.VersionDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.LoginActionListener;
import app.callback.LoginCountDownTimer;
import app.callback.PhoneTextWatcher;
import app.callback.base.BaseActivity;
import app.bus.FileItem;
import app.net.BaseObserver;
import app.session.UserSession;
import app.util.FileIntentUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as both the tab listener and the checkbox listener, so tab switches and
 * agreement changes both lead to updateLoginButton.
 */
public class LoginActivity extends BaseActivity implements OnTabSelectListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tablayout)
    public CommonTabLayout tablayout;
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;
    @BindView(R.id.pw_edt)
    public EditText pwEdt;
    @BindView(R.id.code_edt)
    public EditText codeEdt;
    @BindView(R.id.get_code_tv)
    public TextView getCodeTv;
    @BindView(R.id.code_layout)
    public RelativeLayout codeLayout;
    @BindView(R.id.login_tv)
    public TextView loginTv;
    @BindView(R.id.agree_tv)
    public TextView agreeTv;
    @BindView(R.id.forget_tv)
    public TextView forgetTv;
    @BindView(R.id.wx_tv)
    public TextView wxTv;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    /**
     * Tab titles in display order: index 0 is code login and index 1 is password login, which is
     * what onTabSelect switches on.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Stays false until initData2 sets it to true, and afterwards only onTabSelect changes it;
     * login and updateLoginButton read it to pick the code or the password field.
     */
    public boolean isCodeLogin;//默认为验证码登录

    //计时器
    public CountDownTimer countDownTimer = new LoginCountDownTimer(this, 60000, 1000);
    /**
     * A single watcher instance is shared by the phone, password and code fields.
     */
    public TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);
    /**
     * Request codes given to each BaseObserver and matched in handleData and onError. Because they
     * are final fields with constant values, they can serve as switch case labels, and they must
     * stay distinct.
     */
    public final int codeRequestType = 1;
    public final int loginRequestType = 2;
    public final int versionRequestType = 3;
    /**
     * Server version info filled by handleVersion; it stays null until that reply arrives, and
     * downLoad checks for this before using it.
     */
    public VersionBean version = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData2() {
        // Registered here so that downLoad receives FileItem events tied to the version dialog
        // that requestAppVersion may lead to.
        EventBus.getDefault().register(this);
        requestAppVersion();
        isCodeLogin = true;
        // Starts disabled because every field is empty; updateLoginButton re-evaluates it on tab
        // switches, checkbox changes and, through the shared watcher, on edits.
        loginTv.setEnabled(false);

        tabEntities.add(new TabEntity("验证码登录"));
        tabEntities.add(new TabEntity("密码登录"));

        tablayout.setTabData(tabEntities);
        tablayout.setOnTabSelectListener(this);

        phoneEdt.addTextChangedListener(phoneTextWatcher);
        pwEdt.addTextChangedListener(phoneTextWatcher);
        codeEdt.addTextChangedListener(phoneTextWatcher);

        checkBox.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.get_code_tv, R.id.code_layout, R.id.login_tv, R.id.agree_tv, R.id.forget_tv, R.id.wx_tv, R.id.privacy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // Stops before touching the button or the timer unless RegexUtils accepts the text
                // as an exact mobile number.
                if (!RegexUtils.isMobileExact(phoneEdt.getText())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The button is disabled and the countdown (60000 ms in 1000 ms ticks) is started
                // before the request is sent; if the request fails, onError re-enables the button
                // and cancels the timer.
                getCodeTv.setEnabled(false);
                countDownTimer.start();
                requestVerifyCode(phoneEdt.getText().toString());
                break;
            case R.id.code_layout:
                break;
            case R.id.login_tv:
                login();
                break;
            case R.id.agree_tv:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.privacy_tv:
                startActivity(WebActivity.newIntent(this, "隐私政策", "http://www.company.example/static/privacyPolicyAndTerms/web/viewer.html"));
                break;
            case R.id.forget_tv:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.wx_tv:

                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab 0 shows the code row and hides the password field and the forgot link; tab 1 does
        // the reverse. The forgot link is made INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        switch (position) {
            case 0:
                isCodeLogin = true;
                codeLayout.setVisibility(View.VISIBLE);
                pwEdt.setVisibility(View.GONE);
                forgetTv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                isCodeLogin = false;
                codeLayout.setVisibility(View.GONE);
                pwEdt.setVisibility(View.VISIBLE);
                forgetTv.setVisibility(View.VISIBLE);
                break;
        }
        // The required second field depends on the tab, so the button state has to be recomputed
        // after every switch.
        updateLoginButton();

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        updateLoginButton();
    }

    /**
     * Static forwarder to updateLoginButton for callers that hold only the activity reference.
     */
    public static void refreshLoginButton(LoginActivity loginActivity) {
        loginActivity.updateLoginButton();
    }

    public static void showVersionDialogFrom(LoginActivity loginActivity) {
        loginActivity.showVersionDialog();
    }

    /**
     * Enables login only when the phone field, the field of the active mode and the agreement
     * checkbox are all filled; only lengths are checked, not format. Example: on the password tab
     * with a phone typed, the password empty and the box checked, the button goes off; text left
     * in the hidden code field is ignored.
     */
    public final void updateLoginButton() {
        if (isCodeLogin) {
            if (phoneEdt.getText().length() == 0 || codeEdt.getText().length() == 0 || !checkBox.isChecked()) {
                loginTv.setBackgroundResource(R.drawable.bg_login_btn_off);
                loginTv.setEnabled(false);
            } else {
                loginTv.setBackgroundResource(R.drawable.bg_login_btn_on);
                loginTv.setEnabled(true);
            }
            return;
        }
        if (phoneEdt.getText().length() == 0 || pwEdt.getText().length() == 0 || !checkBox.isChecked()) {
            loginTv.setBackgroundResource(R.drawable.bg_login_btn_off);
            loginTv.setEnabled(false);
        } else {
            loginTv.setBackgroundResource(R.drawable.bg_login_btn_on);
            loginTv.setEnabled(true);
        }
    }

    /**
     * Reports the installed version name and code; the reply reaches handleData as
     * versionRequestType, and bindUntilEvent(DESTROY) drops the subscription if the screen is
     * destroyed first.
     */
    public final void requestAppVersion() {

        Map<String, Object> map = new HashMap<>();
        map.put("versionName", AppUtils.getAppVersionName());
        map.put("versionNo", AppUtils.getAppVersionCode());

        config.subscribe2(config.getApiService().checkVersion(map), new BaseObserver(getContext2(),
                this, versionRequestType), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Sends the phone plus either the code with type 1 or the password with type 0, depending on
     * isCodeLogin. Nothing is validated here, because the button can only be tapped after
     * updateLoginButton has enabled it. The progress indicator is shown once the call is
     * subscribed.
     */
    public final void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneEdt.getText().toString());
        if (isCodeLogin) {
            map.put("code", codeEdt.getText().toString());
            map.put("type", 1);
        } else {
            map.put("password", pwEdt.getText().toString());
            map.put("type", 0);
        }


        config.subscribe2(config.getApiService().login(map), new BaseObserver(getContext2(),
                this, loginRequestType), bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    //请求验证码
    public final void requestVerifyCode(String phone) {
        // Routed by codeRequestType: success needs no further step (see handleData), and failure
        // resets the get-code button in onError.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        config.subscribe2(config.getApiService().getVerifyCode(map), new BaseObserver
                        (getContext2(), this, codeRequestType),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no further ticks run against a destroyed screen.
        countDownTimer.cancel();
    }

    @Override
    public void onError(int code, String msg, int requestCode, Object obj) {
        // Base error handling runs for every failure; only a failed code request also restores the
        // get-code button, relabels it as a retry, and stops the timer.
        super.onError(code, msg, requestCode, obj);
        if (requestCode == codeRequestType) {
            getCodeTv.setEnabled(true);
            getCodeTv.setText("重新获取");
            countDownTimer.cancel();
        }
    }

    @Override
    public void handleData(BaseBean baseBean, int requestCode, Object obj) {
        switch (requestCode) {
            // A successful code request changes nothing here, so the countdown keeps running.
            case codeRequestType:

                break;
            case loginRequestType:
                handleLogin(baseBean);
                break;
            case versionRequestType:
                handleVersion(baseBean);
                break;
            default:
                break;
        }
    }

    public final void handleLogin(BaseBean baseBean) {
        // The reply data is cast to UserBean, and a null user counts as a failed login with
        // nothing stored.
        UserBean userBean = (UserBean) baseBean.getData();

        if (userBean == null) {
            showToast("登录失败!请重试");
            return;
        }

        // The session user is set before the routing below, which reads the join and apply counts
        // from UserSession.
        UserSession.getInstance().setUser(userBean);
        if (!TextUtils.isEmpty(userBean.getId())) {
            // The push alias is set with sequence 0, and only when the user id is non-empty.
            JPushInterface.setAlias(getApplicationContext(), 0, userBean.getId());
        }
        //判断是否是第首次登陆
        if (userBean.getIsFirstLogin() == 1) {
            // A user flagged 1 is sent to set a password first, and onBackPressed then closes the
            // login screen.
            startActivity(new Intent(this, SettingPwActivity.class));
            onBackPressed();
            return;
        }

        // Routing order: a company id or a positive join count opens MainActivity, otherwise a
        // positive apply count opens PropagandaActivity, otherwise group selection. Example: no
        // company id, join 0 and apply 2 opens PropagandaActivity.
        if (!TextUtils.isEmpty(userBean.getCompanyId())) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (UserSession.getInstance().getJoinNum() > 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (UserSession.getInstance().getApplyNum() > 0) {
            startActivity(new Intent(this, PropagandaActivity.class));
        } else {
            startActivity(new Intent(this, ChooseGroupActivity.class));
        }
        // Closes this screen after the next one has been started.
        onBackPressed();
    }

    public final void handleVersion(BaseBean baseBean) {
        // Marks the check as done for the session, which makes MainActivity skip its own version
        // request.
        UserSession.getInstance().setVersionChecked(true);
        version = (VersionBean) baseBean.getData();
        // Only a higher server version code shows the dialog; for example, installed 12 against
        // server 13 shows it, and equal codes do nothing.
        if (AppUtils.getAppVersionCode() < version.getVersionCode()) {
            showVersionDialog();
        }
    }

    public final void showVersionDialog() {
        // TAG is handed to the dialog and is the same value that downLoad compares with the event
        // subtitle.
        new VersionDialog(this, TAG).showVersion(version);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem file) {
        // Ignores events whose subtitle is not this screen's TAG, events that arrive before the
        // version info, and events whose title does not match the version id.
        if (!TAG.equals(file.getSubtitle())) {
            return;
        }
        if (version == null) {
            return;
        }
        if (version.getId() != file.getTitle()) {
            return;
        }
        // Checked events reopen the version dialog when the status is 1 and otherwise ask whether
        // to download again; unchecked events open the file whose path is in the note, but only if
        // they are selectable.
        if (file.isChecked()) {
            if (version.getStatus() == 1) {
                showVersionDialog();
            } else {
                new AlertDialog(this, new LoginActionListener(this)).show(0, "下载失败,是否重新下载");
            }
        } else {
            if (file.isSelectable()) {
                File f = new File(file.getNote());
                Intent intent = FileIntentUtils.getFileIntent(f, true);
                // Started through the application context rather than through this activity.
                Utils.getApp().startActivity(intent);
            }
        }
    }
}

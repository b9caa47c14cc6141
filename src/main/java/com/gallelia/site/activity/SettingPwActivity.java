/*
 * Lets a user set a password or skip that step, then sends them on to the next screen. Both fields
 * share one text watcher, and the login button stays disabled until updateLoginButton finds both
 * entries 6 to 20 characters long and equal. Submitting posts the first field with the user id.
 * handleData, like the skip button, calls navigateNext.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.core.main.callback.SettingPwTextWatcher;
import app.callback.base.BaseActivity;
import app.net.BaseObserver;
import app.session.UserSession;
import java.util.HashMap;

public class SettingPwActivity extends BaseActivity {
    @BindView(R.id.pw_edt)
    public EditText pwEdt;
    @BindView(R.id.again_pw_edt)
    public EditText againPwEdt;
    @BindView(R.id.login_tv)
    public TextView loginTv;
    /**
     * One watcher instance serves both edit texts.
     */
    public TextWatcher textWatcher = new SettingPwTextWatcher(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pw;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void handleData(BaseBean userInfoBean, int taskType, Object ext) {
        // The response content is ignored; reaching this method is enough to move on.
        navigateNext();
    }

    @Override
    public void initData2() {
        // Starts disabled because both fields are empty at first.
        loginTv.setEnabled(false);
        pwEdt.addTextChangedListener(textWatcher);
        againPwEdt.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.login_tv, R.id.pass_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                submitPassword();
                break;

            case R.id.pass_tv:
                navigateNext();
                break;
        }
    }

    public final void submitPassword() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",user.getId());
        // Only the first field is sent; the button that triggers this is enabled only when both
        // fields match.
        params.put("password",pwEdt.getText().toString());
        config.subscribe2(config.getApiService().setPassword(params), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    public final void navigateNext() {
        // Routing order: a company id, or a join count above 0, goes to MainActivity; otherwise an
        // apply count above 0 goes to PropagandaActivity; otherwise ChooseGroupActivity. The
        // screen closes in every case.
        if (!TextUtils.isEmpty(user.getCompanyId())){
            startActivity(new Intent(SettingPwActivity.this,MainActivity.class));
        } else if (UserSession.getInstance().getJoinNum() > 0) {
            startActivity(new Intent(SettingPwActivity.this,MainActivity.class));
        } else {
            if (UserSession.getInstance().getApplyNum() > 0) {
                startActivity(new Intent(SettingPwActivity.this,PropagandaActivity.class));
            } else {
                startActivity(new Intent(SettingPwActivity.this,ChooseGroupActivity.class));
            }
        }
        finish();
    }

    public static void refreshLoginButton(SettingPwActivity activity) {
        activity.updateLoginButton();
    }

    public final boolean isPasswordValid() {
        String password = pwEdt.getText().toString();
        String againPassword = againPwEdt.getText().toString();

        // Both lengths must be within 6 to 20 inclusive: "abc123" typed twice passes, while a
        // 5-character entry fails here before the equality check.
        if (password.length() < 6 || password.length() > 20
                || againPassword.length() < 6 || againPassword.length() > 20) {

            return false;
        }

        if (!password.equals(againPassword)) {
            return false;
        }

        return true;
    }

    public final void updateLoginButton() {
        boolean isAllEffect = isPasswordValid();
        if (isAllEffect) {
            loginTv.setBackgroundResource(R.drawable.icon_free_slot);
            loginTv.setEnabled(true);
        } else {
            loginTv.setBackgroundResource(R.drawable.bg_set_pw_tv);
            loginTv.setEnabled(false);
        }
    }

}

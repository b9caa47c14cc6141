/*
 * Runs the password-change screen. initData2 looks up the inputs by id and routes back and submit
 * clicks to onClick, which validates locally and then calls submitPassword. The request goes out
 * through config.subscribe2 with a BaseObserver bound to this activity until DESTROY. The server
 * reply arrives in handleData, which shows its message and closes the screen.
 */
package com.gallelia.site.activity.parson;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.net.BaseObserver;

import java.util.HashMap;

public class AlterPwActivity extends BaseBarActivity implements View.OnClickListener {

    // 返回按钮
    public ImageView backView;
    // 旧密码
    public EditText oldPwEt;
    // 新密码
    public EditText newPwEt;
    // 确认密码
    public EditText confirmPwEt;
    // 提交按钮
    public TextView submitTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData2() {
        backView = findViewById(R.id.back_view);
        oldPwEt = findViewById(R.id.old_password_et);
        newPwEt = findViewById(R.id.new_password_et);
        confirmPwEt = findViewById(R.id.confirm_password_et);
        submitTv = findViewById(R.id.submit_tv);

        backView.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    @Override
    public String getTitle2() {
        return "修改密码";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.submit_tv:

                // Length checks use the trimmed text: "  12345 " trims to "12345", length 5, and
                // is rejected.
                if (oldPwEt.getText().toString().trim().length() < 6) {

                    showToast("密码需大于6位");
                    return;
                }

                if (newPwEt.getText().toString().trim().length() < 6) {

                    showToast("密码需大于6位");
                    return;
                }

                // Compares the untrimmed text, so a trailing space in only one of the two fields
                // makes them differ.
                if(!newPwEt.getText().toString().equals(confirmPwEt.getText().toString())){

                    showToast("两次输入密码不一致");
                    return;

                }

                submitPassword(); // 提交密码，修改密码

                break;
        }
    }

    @Override
    public void handleData(BaseBean baseBean, int tag, Object o) {
        // Called for the reply to updatePassword, the only request this screen sends.
        showToast(baseBean.getMsg());
        finish();
    }

    // 提交密码
    public final void submitPassword(){

        HashMap<String, Object> map = new HashMap<>();  //新建一个map
        map.put("id", user.getId());  //用户id
        // The new password is taken from the confirm field; onClick has already checked that it
        // equals newPwEt.
        map.put("password", confirmPwEt.getText().toString());
        map.put("oldPassword", oldPwEt.getText().toString());

        // bindUntilEvent(DESTROY) ties the request to the activity lifecycle, so it is dropped
        // once the activity is destroyed.
        config.subscribe2(config.getApiService().updatePassword(map), new BaseObserver(this, this), this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));

        // The progress indicator is shown only after the request is subscribed.
        showProgress("");
    }
}

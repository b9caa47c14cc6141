/*
 * Password reset screen: the user requests a verification code for the typed phone, then submits
 * the new password with that code. Requests go through config with BaseObserver what codes, 1 for
 * the code and 2 for the reset, so handleData can tell them apart; a successful reset closes the
 * screen.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.ForgetCountDownTimer;
import app.callback.base.BaseActivity;
import app.net.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity{
	
	@BindView(R.id.backImg)
	public ImageView backImg;
	@BindView(R.id.pwEdt)
	public EditText pwEdt;
	@BindView(R.id.phoneEdt)
	public EditText phoneEdt;
	@BindView(R.id.codeEdt)
	public EditText codeEdt;
	@BindView(R.id.getCodeTv)
	public TextView getCodeTv;
	@BindView(R.id.againPwEdt)
	public EditText againPwEdt;
	@BindView(R.id.loginTv)
	public TextView loginTv;
	
	/**
	 * Sixty-second countdown in one-second steps, started when a code is requested and again on
	 * any error.
	 */
	public CountDownTimer codeTimer = new ForgetCountDownTimer(this,60000,1000);


	@Override
	public void onBackPressed() {
		finish();
	}

	@OnClick({R.id.backImg, R.id.getCodeTv, R.id.loginTv})
	public void onViewClicked(View view) {
		// The phone number is read on every click, including back, so both requests carry it.
		Map<String, Object> params = new HashMap<>();
		params.put("phone", phoneEdt.getText().toString());
		switch (view.getId()) {
			case R.id.backImg:
				onBackPressed();
				break;
			case R.id.getCodeTv:
				getCodeTv.setEnabled(false);
				codeTimer.start();
				config.subscribe2(config.getApiService().getVerifyCode(params), new BaseObserver(this, this, 1), bindUntilEvent(ActivityEvent.DESTROY));
				break;
			case R.id.loginTv:
				// Exact string comparison; a mismatch stops here before anything is sent.
				if (!pwEdt.getText().toString().equals(againPwEdt.getText().toString())) {
					showToast("两次密码不一致");
					return;
				}
				params.put("code", codeEdt.getText().toString());
				params.put("password", pwEdt.getText().toString());
				config.subscribe2(config.getApiService().setPassword(params), new BaseObserver(this, this, 2), bindUntilEvent(ActivityEvent.DESTROY));
				showProgress("");
				break;
		}
	}
	
	@Override
	public void onError(int code, String msg, int what, Object obj) {
		super.onError(code, msg, what, obj);
		
		// Runs for failures of either request, re-enabling the code button with a retry label and
		// restarting the countdown.
		getCodeTv.setEnabled(true);
		getCodeTv.setText("重新获取");
		codeTimer.start();
	}
	
	
	@Override
	public void handleData(BaseBean responseBean, int what, Object obj) {
		// Only a successful reset (what 2) closes the screen; a sent code needs no action here.
		if (what == 2) finish();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_activity_forget;
	}

	@Override
	public void initData2() {
		
	}

	@Override
	public void handleIntent(Intent intent) {
		
	}
}

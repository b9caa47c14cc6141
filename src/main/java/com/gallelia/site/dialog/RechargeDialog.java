/*
 * Shows a centered recharge prompt that reports the user's confirmation to an OnRechargeListener.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;

public class RechargeDialog extends BaseDialog {
	public RechargeDialog(@NonNull Context context, OnRechargeListener listener) {
		super(context, 0, 0, Gravity.CENTER, R.style.transparentFrameWindowStyle);
		// dp2px converts to pixels for the current density; for example, 30 dp is 90 px at density
		// 3.
		this.paddingLeft=SizeUtils.dp2px(30);
		this.paddingRight=SizeUtils.dp2px(30);
		this.listener = listener;
	}
	public OnRechargeListener listener;
	@Override
	public View createContentView() {
		return LayoutInflater.from(context).inflate(R.layout.dialog_recharge,null);
	}

	@Override
	public void initViews(View view) {

	}

	@OnClick({R.id.btn_cancel,R.id.tv_recharge})
	public void onClick(View view) {
		// The recharge button calls onRecharge, only if a listener was given, and then dismisses.
		// Cancel only dismisses.
		switch (view.getId()){
			case R.id.btn_cancel: dismiss(); break;
			case R.id.tv_recharge:
				if(listener!=null) listener.onRecharge();
				dismiss();
				break;
		}
	}

	/**
	 * The caller implements this to act when the user confirms a recharge.
	 */
	public interface OnRechargeListener {
		void onRecharge();
	}
}

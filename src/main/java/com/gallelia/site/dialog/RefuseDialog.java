/*
 * Shows a centered notice with a caller-supplied title and a single confirm button that reports
 * action 0 to an ActionListener.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.ActionListener;
public class RefuseDialog extends BaseDialog {

	@BindView(R.id.title)
	public TextView titleTv;
	public ActionListener listener;

	public RefuseDialog(@NonNull Context context, ActionListener listener) {
		super(context);
		gravity= Gravity.CENTER;
		paddingLeft= SizeUtils.dp2px(20);
		paddingRight= SizeUtils.dp2px(20);
		this.listener=listener;
	}

	@Override
	public View createContentView() {
		return inflater.inflate(R.layout.dialog_refuse,null);
	}

	@Override
	public void initViews(View view) {

	}

	@OnClick(R.id.tv_sure)
	public void sure() {
		// The dialog is dismissed first and the listener notified second. The listener has no null
		// check, so one must be passed to the constructor.
		dismiss();
		listener.onAction(0);
	}

	public void showWithTitle(String title){
		super.show();
		// titleTv is written after super.show() returns, and the title is not stored anywhere
		// else.
		titleTv.setText(title);
	}
}

/*
 * Shows a picker dialog that reports camera, gallery and file choices to an ActionCallback as
 * action codes 0, 1 and 2. initViews shows or hides the file row and its divider line according to
 * the hidden flag. hideFiles and showWithHidden both set that flag, and showWithHidden sets it
 * before it calls show.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;
import app.callback.ActionCallback;
public class PhotoDialog extends BaseDialog {
	public ActionCallback listener = null;
	public boolean hidden=false;
	@BindView(R.id.file)
	public TextView fileView;
	@BindView(R.id.dialog_line)
	public View lineView;

	public PhotoDialog(Context context, ActionCallback listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public View createContentView() {
		return inflater.inflate(R.layout.dialog_photo, null);
	}
	public void  hideFiles(){
		hidden=true;
	}

	/**
	 * The dialog is dismissed before any dispatch, so it closes even when no listener was given.
	 * The cancel view reaches the default branch and sends no action.
	 */
	@OnClick({ R.id.tv_cancel, R.id.camera,R.id.gallery,R.id.file})
	public void onClick(View view) {
		dismiss();
		if (listener == null)
			return;

		switch (view.getId()) {
		case R.id.camera: {
			listener.onAction(0, null);
			break;
		}
		case R.id.gallery: {
			listener.onAction(1, null);
			break;
		}

		case R.id.file:{
			listener.onAction(2, null);
			break;
		}

		default:
			break;
		}

	}

	@Override
	public void initViews(View view) {
		if (hidden){
			lineView.setVisibility(View.GONE);
			fileView.setVisibility(View.GONE);
		}else {
			lineView.setVisibility(View.VISIBLE);
			fileView.setVisibility(View.VISIBLE);
		}
	}
	public void showWithHidden(boolean hidden){
		this.hidden=hidden;
		super.show();
	}
}

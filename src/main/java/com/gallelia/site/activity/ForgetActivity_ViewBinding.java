/*
 * Wires ForgetActivity's fields and clicks to its layout. The back image, code button and submit
 * text are each looked up, cast into their typed fields and kept as views. Each gets a debouncing
 * listener that calls onViewClicked, while the three edit texts are only assigned. unbind clears
 * every field and listener, and it refuses a second call since this class implements Unbinder
 * directly with no base binding.
 */
package com.gallelia.site.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.site.R;

public class ForgetActivity_ViewBinding implements Unbinder {

	public ForgetActivity target;

	public View backImgView;

	public View getCodeTvView;

	public View loginTvView;

	@UiThread
	public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
		this.target = target;
		View view;
		// findRequiredView throws if the id is absent, using this description naming the field and
		// method in its message.
		view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
		target.backImg = ((ImageView) Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class));
		this.backImgView = view;
		// Debouncing ignores a rapid repeat click, so a double tap does not run onViewClicked
		// twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.phoneEdt = ((EditText) Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class));
		target.codeEdt = ((EditText) Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class));
		view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
		target.getCodeTv = ((TextView) Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class));
		this.getCodeTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.pwEdt = ((EditText) Utils.findRequiredViewAsType(source, R.id.pwEdt, "field 'pwEdt'", EditText.class));
		target.againPwEdt = ((EditText) Utils.findRequiredViewAsType(source, R.id.againPwEdt, "field 'againPwEdt'", EditText.class));
		view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClicked'");
		target.loginTv = ((TextView) Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class));
		this.loginTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ForgetActivity target = this.target;
		// A second unbind finds target already null and throws rather than clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.backImg = null;
		target.phoneEdt = null;
		target.codeEdt = null;
		target.getCodeTv = null;
		target.pwEdt = null;
		target.againPwEdt = null;
		target.loginTv = null;

		// Listeners are detached from the kept views so they no longer reference the activity.
		this.backImgView.setOnClickListener(null);
		this.backImgView = null;

		this.getCodeTvView.setOnClickListener(null);
		this.getCodeTvView = null;

		this.loginTvView.setOnClickListener(null);
		this.loginTvView = null;

	}
}

/*
 * Binds SettingPwActivity's two password fields and login button. It attaches separate click
 * listeners to the login and pass views, each built with this binding and the activity. unbind may
 * run once; it nulls the fields and detaches both listeners.
 */
package com.gallelia.site.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.callback.SettingPwClickListener;
import app.callback.SettingPwViewClickListener;

public class SettingPwActivity_ViewBinding implements Unbinder {
  public SettingPwActivity target;

  public View loginClickView;
  public View passwordClickView;

  @UiThread
  public SettingPwActivity_ViewBinding(SettingPwActivity target, View source) {
    this.target = target;

    target.pwEdt = Utils.findRequiredViewAsType(source, R.id.pw_edt, "field 'pwEdt'", EditText.class);
    target.againPwEdt = Utils.findRequiredViewAsType(source, R.id.again_pw_edt, "field 'againPwEdt'", EditText.class);
    // The login view is fetched once and used both as the loginTv field and as a click source kept
    // in loginClickView.
    View view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new SettingPwClickListener(this,target));
    // pass_tv has no field, so its view is kept only in passwordClickView, which lets unbind
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.pass_tv, "method 'onViewClicked'");
    passwordClickView = view;
    view.setOnClickListener(new SettingPwViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwEdt = null;
    target.againPwEdt = null;
    target.loginTv = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
  }
}

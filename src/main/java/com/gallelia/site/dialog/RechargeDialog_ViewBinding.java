/*
 * Binds the cancel and recharge views of a RechargeDialog to their own click listener objects, and
 * keeps those views so unbind can detach them. The dialog has no bound fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.RechargeDialogFirstClickListener;
import app.ui.dialog.RechargeDialogSecondClickListener;

public class RechargeDialog_ViewBinding implements Unbinder {
  public RechargeDialog target;

  public View viewCancel;

  public View viewRecharge;

  @UiThread
  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new RechargeDialogFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new RechargeDialogSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that is already cleared, and setting it null here is what
    // makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}

/*
 * Binds PaySuccessDialog's tip and money labels and attaches a click listener, built from this
 * binding and the dialog, to its close view. unbind clears both label fields, detaches that
 * listener, and may run only once.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.PaySuccessClickListener;

public class PaySuccessDialog_ViewBinding implements Unbinder {
  public PaySuccessDialog target;

  public View view2131231267;

  @UiThread
  public PaySuccessDialog_ViewBinding(PaySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tpisTv = Utils.findRequiredViewAsType(source, R.id.tpis_tv, "field 'tpisTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    // The close view has no field on the dialog, so it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    view2131231267 = view;
    view.setOnClickListener(new PaySuccessClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpisTv = null;
    target.moneyTv = null;

    view2131231267.setOnClickListener(null);
    view2131231267 = null;
  }
}

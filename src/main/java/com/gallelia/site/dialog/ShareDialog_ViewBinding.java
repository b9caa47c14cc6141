/*
 * Wires the four share rows of a ShareDialog. The constructor finds each row by id in the source
 * view, keeps it in a field, and gives it a click listener built from this binding and the dialog.
 * unbind removes every click listener and drops the stored views, so the rows no longer reach the
 * dialog. Calling unbind twice throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.ShareDialogClickListener;
import app.ui.dialog.ShareDialogClickListener2;
import app.ui.dialog.ShareDialogClickListener3;
import app.ui.dialog.ShareDialogClickListener4;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  /**
   * Holds the linear_weixin row so unbind can clear its listener. The next three view fields do
   * the same for linear_qq, linear_friend and linear_url, in that order.
   */
  public View view2131230901;

  public View view2131231493;

  public View view2131231237;

  public View view2131231170;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is copied into its field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.linear_weixin, "method 'onClick'");
    view2131230901 = view;
    view.setOnClickListener(new ShareDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linear_qq, "method 'onClick'");
    view2131231493 = view;
    view.setOnClickListener(new ShareDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.linear_friend, "method 'onClick'");
    view2131231237 = view;
    view.setOnClickListener(new ShareDialogClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.linear_url, "method 'onClick'");
    view2131231170 = view;
    view.setOnClickListener(new ShareDialogClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}

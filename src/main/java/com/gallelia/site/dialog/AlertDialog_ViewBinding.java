/*
 * Binds the AlertDialog's views from its inflated layout, wires the cancel and sure buttons to
 * click listeners, and undoes all of it in unbind. Each lookup goes through
 * Utils.findRequiredView, which fails when an id is absent. The description string names the field
 * in that error.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.AlertDialogClickListener;
import app.ui.dialog.AlertDialogClickListener2;

public class AlertDialog_ViewBinding implements Unbinder {
  public AlertDialog target;

  /**
   * cancelView and sureView are kept so that unbind can detach their click listeners after the
   * target's fields are cleared.
   */
  public View cancelView;

  public View sureView;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClickView'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new AlertDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClickView'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new AlertDialogClickListener2(this, target));
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws; the binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMsg = null;
    target.mCancel = null;
    target.mSure = null;
    target.mLine = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

/*
 * Binds ClockScussDialog's time label field and gives its OK view a click listener built from this
 * binding and the dialog. unbind clears the label field, detaches that listener and drops the
 * stored view. unbind may run only once, since it nulls target and a second call throws.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.ClockScussDialogClickListener;

public class ClockScussDialog_ViewBinding implements Unbinder {
  public ClockScussDialog target;

  public View view2131231406;

  @UiThread
  public ClockScussDialog_ViewBinding(ClockScussDialog target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClickView'");
    // Kept only so that unbind can remove the listener.
    view2131231406 = view;
    view.setOnClickListener(new ClockScussDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockScussDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;

    view2131231406.setOnClickListener(null);
    view2131231406 = null;
  }
}

/*
 * Attaches three separate click listeners, each built from this binding and the dialog, to
 * DownFileDialog's cancel, local and remote views. Those views are kept so unbind can later detach
 * the listeners. The dialog has no bound fields, so unbind only checks and clears target and
 * removes the listeners.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.DownFileDialogClickListener;
import app.ui.dialog.DownFileClickListener;
import app.ui.dialog.DownFileClickHandler;

public class DownFileDialog_ViewBinding implements Unbinder {
  public DownFileDialog target;

  public View view2131230955;

  public View view2131231361;

  public View view2131231380;

  @UiThread
  public DownFileDialog_ViewBinding(DownFileDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks that view.
    view = Utils.findRequiredView(source, R.id.down_cancel_tv, "method 'onClickView'");
    view2131230955 = view;
    view.setOnClickListener(new DownFileDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.local_tv, "method 'onClickView'");
    view2131231361 = view;
    view.setOnClickListener(new DownFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.remote_tv, "method 'onClickView'");
    view2131231380 = view;
    view.setOnClickListener(new DownFileClickHandler(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException rather than reach
    // the view fields, which are already null.
    this.target = null;

    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
  }
}

/*
 * Binds a PunchDialog to its inflated layout. The time, address, note and progress views are
 * looked up and cast straight into the dialog's fields. The refresh, cancel and submit views each
 * get their own listener object and are kept so that unbind can detach them. unbind runs once: it
 * nulls the target reference, then clears the five dialog fields and the three listeners, and a
 * second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.PunchDialogFirstClickListener;
import app.ui.dialog.PunchDialogSecondClickListener;
import app.ui.dialog.PunchDialogThirdClickListener;

public class PunchDialog_ViewBinding implements Unbinder {
  public PunchDialog target;

  public View viewRefresh;

  public View viewCancel;

  public View viewSubmit;

  @UiThread
  public PunchDialog_ViewBinding(final PunchDialog target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'addressTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.desc, "field 'editText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The refresh button is both a field and a click target, so one lookup serves both the
    // ImageView cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_refsh, "field 'refshIv' and method 'onClickView'");
    target.refshIv = Utils.castView(view, R.id.btn_refsh, "field 'refshIv'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new PunchDialogFirstClickListener(this, target));
    // Cancel and submit are not fields, so only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    viewCancel = view;
    view.setOnClickListener(new PunchDialogSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClickView'");
    viewSubmit = view;
    view.setOnClickListener(new PunchDialogThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing after this.target is nulled to mark
    // the binding spent.
    PunchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.addressTv = null;
    target.editText = null;
    target.progressBar = null;
    target.refshIv = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

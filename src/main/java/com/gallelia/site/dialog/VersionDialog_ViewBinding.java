/*
 * Binds the views of a VersionDialog's layout into the dialog's fields and attaches click
 * listeners to its cancel and sure views; unbind undoes all of it. The constructor runs on the UI
 * thread with the inflated root as source. Unbind works once per binding: it sets target to null,
 * so a second call throws.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.VersionDialogClickListener;
import app.ui.dialog.VersionDialogClickListener2;

public class VersionDialog_ViewBinding implements Unbinder {
  public VersionDialog target;

  /**
   * Held here so unbind can still detach the cancel listener after the dialog's own cancelTv field
   * has been cleared.
   */
  public View cancelView;

  public View sureView;

  @UiThread
  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'contentTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.divider, "field 'lineView'");
    // One lookup serves both the field cast and the listener. If the id is missing, the lookup
    // throws with this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'cancelTv' and method 'onClickView'");
    target.cancelTv = Utils.castView(view, R.id.tv_dialog_cancel, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new VersionDialogClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_dialog_sure, "field 'sureTv' and method 'onClickView'");
    target.sureTv = Utils.castView(view, R.id.tv_dialog_sure, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new VersionDialogClickListener2(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.lineView = null;
    target.cancelTv = null;
    target.sureTv = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

/*
 * Binds AppleDialog's edit field, title, sure button, name view, name text and user-choice layout
 * from the inflated layout. It also hooks four clickable views to separate click listener classes.
 * unbind clears the target's fields and detaches those listeners, and it can run only once. Each
 * required lookup fails when its id is missing from the layout.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.NameView;

import app.ui.dialog.AppleDialogClickListener;
import app.ui.dialog.AppleDialogClickListener2;
import app.ui.dialog.AppleDialogClickListener3;
import app.ui.dialog.AppleDialogClickListener4;

public class AppleDialog_ViewBinding implements Unbinder {
  public AppleDialog target;

  /**
   * These four views are kept so that unbind can remove their click listeners. cancel and
   * choosePeople have no matching field on the dialog and are bound only for clicks.
   */
  public View sureView;

  public View nameView;

  public View cancelView;

  public View choosePeopleView;

  @UiThread
  public AppleDialog_ViewBinding(AppleDialog target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.tv_sure, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new AppleDialogClickListener(this, target));
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.layoutView = Utils.findRequiredView(source, R.id.layout, "field 'layoutView'");
    // nameView is both a dialog field and a click source, so the same view is cast into the field
    // and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.nameView, "field 'nameView' and method 'onClick'");
    target.nameView = Utils.castView(view, R.id.nameView, "field 'nameView'", NameView.class);
    nameView = view;
    view.setOnClickListener(new AppleDialogClickListener2(this, target));
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new AppleDialogClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.choosePeople, "method 'onClick'");
    choosePeopleView = view;
    view.setOnClickListener(new AppleDialogClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppleDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.sureTv = null;
    target.titleTv = null;
    target.layoutView = null;
    target.nameView = null;
    target.nameTv = null;

    sureView.setOnClickListener(null);
    sureView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    choosePeopleView.setOnClickListener(null);
    choosePeopleView = null;
  }
}

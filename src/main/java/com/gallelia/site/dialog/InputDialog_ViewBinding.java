/*
 * Binds InputDialog's title label and edit field, and gives its OK and cancel views separate click
 * listeners, each built from this binding and the dialog. Those two views are held here only so
 * unbind can detach the listeners. unbind also clears both dialog fields.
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

import app.ui.dialog.InputDialogClickListener;
import app.ui.dialog.InputDialogClickHandler;

public class InputDialog_ViewBinding implements Unbinder {
  public InputDialog target;

  public View view2131231406;

  public View view2131231324;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, so the layout must
    // supply all four views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClick'");
    view2131231406 = view;
    view.setOnClickListener(new InputDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.input_cancel_tv, "method 'onClick'");
    view2131231324 = view;
    view.setOnClickListener(new InputDialogClickHandler(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at once.
    this.target = null;

    target.titleTv = null;
    target.editText = null;

    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
  }
}

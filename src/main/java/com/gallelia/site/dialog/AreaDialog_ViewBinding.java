/*
 * Wires an AreaDialog to its inflated layout. The constructor looks up the wheel picker and two
 * button views in source, stores them, and attaches a click listener to each button. unbind
 * reverses all of this and may run only once. The stored view fields exist so that unbind can
 * detach the listeners it set.
 */
package com.gallelia.site.dialog;

import app.ui.dialog.AreaDialogClickListener2;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker2;
import com.gallelia.site.R;

import app.ui.dialog.AreaDialogClickListener;
public class AreaDialog_ViewBinding implements Unbinder {
  public AreaDialog target;

  public View view2131230802;

  public View view2131231268;

  @UiThread
  public AreaDialog_ViewBinding(AreaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the view is absent or of
    // another type, so the layout must contain a WheelAreaPicker2 with this id.
    target.wheelAreaPicker = Utils.findRequiredViewAsType(source, R.id.wheel_area, "field 'wheelAreaPicker'", WheelAreaPicker2.class);
    view = Utils.findRequiredView(source, R.id.cancel_picker, "method 'onClickView'");
    view2131230802 = view;
    view.setOnClickListener(new AreaDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sure_picker, "method 'onClickView'");
    view2131231268 = view;
    view.setOnClickListener(new AreaDialogClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDialog target = this.target;
    // target is nulled first, so a second unbind throws here instead of touching view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelAreaPicker = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}

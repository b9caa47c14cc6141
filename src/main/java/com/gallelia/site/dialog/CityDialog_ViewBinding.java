/*
 * Binds CityDialog's wheel picker field and attaches separate click listeners, each built from
 * this binding and the dialog, to its cancel and confirm views. Those views are kept here so
 * unbind can detach the listeners. unbind also clears the picker field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import app.ui.dialog.CityDialogClickListener2;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;
import com.gallelia.site.R;

import app.ui.dialog.CityDialogClickListener;
public class CityDialog_ViewBinding implements Unbinder {
  public CityDialog target;

  public View view2131230802;

  public View view2131231268;

  @UiThread
  public CityDialog_ViewBinding(CityDialog target, View source) {
    this.target = target;

    View view;
    target.wheelAreaPicker = Utils.findRequiredViewAsType(source, R.id.wheel_area_picker, "field 'wheelAreaPicker'", WheelAreaPicker.class);
    // The cancel and confirm views are stored only here, not on the dialog, because they need a
    // click handler but no field.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClickView'");
    view2131230802 = view;
    view.setOnClickListener(new CityDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClickView'");
    view2131231268 = view;
    view.setOnClickListener(new CityDialogClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelAreaPicker = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}

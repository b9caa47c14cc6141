/*
 * Binds a TimeDialog's layout container and title text to the views with those ids in the source
 * view. It also gives the cancel and confirm buttons click listeners built from this binding and
 * the dialog. The two buttons are kept in fields so unbind can remove their listeners. unbind also
 * nulls the dialog's layout and title fields and throws IllegalStateException if run twice.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.TimeDialogClickListener;
import app.ui.dialog.TimeDialogClickListener2;

public class TimeDialog_ViewBinding implements Unbinder {
  public TimeDialog target;

  public View view2131230802;

  public View view2131231268;

  @UiThread
  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    // initViews adds its picker to this container, so it depends on this field being set.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    view2131230802 = view;
    view.setOnClickListener(new TimeDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClickView'");
    view2131231268 = view;
    view.setOnClickListener(new TimeDialogClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.titleTv = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}

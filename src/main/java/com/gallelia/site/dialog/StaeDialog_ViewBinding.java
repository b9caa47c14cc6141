/*
 * Binds the three option texts of a StaeDialog. Each id is looked up once in the source view, cast
 * to TextView for the dialog's field, and given a click listener built from this binding and the
 * dialog. unbind nulls the dialog's text fields, removes the listeners from the stored views and
 * clears them. A second unbind throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.StaeDialogClickListener;
import app.ui.dialog.StaeDialogClickListener2;
import app.ui.dialog.StaeDialogClickListener3;

public class StaeDialog_ViewBinding implements Unbinder {
  public StaeDialog target;

  /**
   * Keeps the tv_tv view apart from the dialog's tvTv field, because unbind nulls that field
   * before clearing the listeners. The next two fields hold tv1_tv and tv2_tv the same way.
   */
  public View view2131231424;

  public View view2131231425;

  public View view2131231426;

  @UiThread
  public StaeDialog_ViewBinding(final StaeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tv, "field 'tvTv' and method 'onClickView'");
    target.tvTv = Utils.castView(view, R.id.tv_tv, "field 'tvTv'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new StaeDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv1_tv, "field 'tv1Tv' and method 'onClickView'");
    target.tv1Tv = Utils.castView(view, R.id.tv1_tv, "field 'tv1Tv'", TextView.class);
    view2131231425 = view;
    view.setOnClickListener(new StaeDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv2_tv, "field 'tv2Tv' and method 'onClickView'");
    target.tv2Tv = Utils.castView(view, R.id.tv2_tv, "field 'tv2Tv'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new StaeDialogClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StaeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTv = null;
    target.tv1Tv = null;
    target.tv2Tv = null;

    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
  }
}

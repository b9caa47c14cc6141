/*
 * Binds CapitalDialog's three option TextViews. Each view is found once, cast into the dialog's
 * field, kept in a field of this binding, and given its own click listener built from this binding
 * and the dialog. unbind clears the dialog's fields and detaches the listeners, and may run only
 * once.
 */
package com.gallelia.site.dialog;

import app.ui.dialog.CapitalDialogClickListener3;
import app.ui.dialog.CapitalDialogClickListener2;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.CapitalDialogClickListener;
public class CapitalDialog_ViewBinding implements Unbinder {
  public CapitalDialog target;

  public View tvView;

  public View tv1View;

  public View tv2View;

  @UiThread
  public CapitalDialog_ViewBinding(CapitalDialog target, View source) {
    this.target = target;

    View view;
    // Each view serves both a field and a click handler, so it is looked up once with
    // findRequiredView and then cast. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tv, "field 'tvTv' and method 'onClickView'");
    target.tvTv = Utils.castView(view, R.id.tv_tv, "field 'tvTv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new CapitalDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv1_tv, "field 'tv1Tv' and method 'onClickView'");
    target.tv1Tv = Utils.castView(view, R.id.tv1_tv, "field 'tv1Tv'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new CapitalDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv2_tv, "field 'tv2Tv' and method 'onClickView'");
    target.tv2Tv = Utils.castView(view, R.id.tv2_tv, "field 'tv2Tv'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new CapitalDialogClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTv = null;
    target.tv1Tv = null;
    target.tv2Tv = null;

    tvView.setOnClickListener(null);
    tvView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}

/*
 * Wires a WalletDialog to its layout. Each of the five option views is looked up once, cast into
 * the matching TextView field of the dialog and given its own click listener object, built from
 * this binding and the dialog. The View references are kept separately from the dialog's fields so
 * that unbind, which clears the dialog's fields first, can still detach each listener. The
 * constructor expects the dialog's inflated root as source and runs on the UI thread.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.WalletDialogClickListener;
import app.ui.dialog.WalletDialogClickListener2;
import app.ui.dialog.WalletDialogClickListener3;
import app.ui.dialog.WalletClickListener;
import app.ui.dialog.WalletClickHandler;

public class WalletDialog_ViewBinding implements Unbinder {
  public WalletDialog target;

  public View tvView;

  public View tv1View;

  public View tv2View;

  public View tv3View;

  public View tv4View;

  @UiThread
  public WalletDialog_ViewBinding(final WalletDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description in its message, so the layout must
    // contain all five ids.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvTv' and method 'onClickView'");
    target.tvTv = Utils.castView(view, R.id.tv_all, "field 'tvTv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new WalletDialogClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_wecaht, "field 'tv1Tv' and method 'onClickView'");
    target.tv1Tv = Utils.castView(view, R.id.tv_wecaht, "field 'tv1Tv'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new WalletDialogClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tv2Tv' and method 'onClickView'");
    target.tv2Tv = Utils.castView(view, R.id.tv_ali, "field 'tv2Tv'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new WalletDialogClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "field 'tv3Tv' and method 'onClickView'");
    target.tv3Tv = Utils.castView(view, R.id.tv_bank_card, "field 'tv3Tv'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new WalletClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv4Tv' and method 'onClickView'");
    target.tv4Tv = Utils.castView(view, R.id.tv_recharge, "field 'tv4Tv'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new WalletClickHandler(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind throws IllegalStateException instead of
    // clearing fields a second time.
    this.target = null;

    target.tvTv = null;
    target.tv1Tv = null;
    target.tv2Tv = null;
    target.tv3Tv = null;
    target.tv4Tv = null;
    tvView.setOnClickListener(null);
    tvView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
  }
}

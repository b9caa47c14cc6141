/*
 * Binds a ScreenDialog to its layout. The recycler and refresh views are cast into the dialog's
 * fields. The scan and create-company views each get their own listener object and are kept for
 * unbind. unbind runs once: it nulls the target, clears both fields and detaches both listeners; a
 * second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.ui.dialog.ScreenDialogFirstClickListener;
import app.ui.dialog.ScreenDialogSecondClickListener;

public class ScreenDialog_ViewBinding implements Unbinder {
  public ScreenDialog target;

  public View viewScan;

  public View viewCreateCompany;

  @UiThread
  public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type, so the
    // layout and the field types must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan_company, "method 'onClickView'");
    viewScan = view;
    view.setOnClickListener(new ScreenDialogFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_create_company, "method 'onClickView'");
    viewCreateCompany = view;
    view.setOnClickListener(new ScreenDialogSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing after this.target is nulled.
    ScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshview = null;

    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCreateCompany.setOnClickListener(null);
    viewCreateCompany = null;
  }
}

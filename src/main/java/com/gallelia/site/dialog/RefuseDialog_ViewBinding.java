/*
 * Binds a RefuseDialog to its layout by casting the title view into the dialog's field and giving
 * the confirm view a click listener object. unbind runs once, clearing the field and detaching the
 * listener; a second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

import app.ui.dialog.RefuseDialogClickListener;

public class RefuseDialog_ViewBinding implements Unbinder {
  public RefuseDialog target;

  public View viewSure;

  @UiThread
  public RefuseDialog_ViewBinding(final RefuseDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Only the confirm view is kept, since it is the one whose listener unbind must remove.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    viewSure = view;
    view.setOnClickListener(new RefuseDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}

/*
 * Sets a ScreenTypeValueDialog's recyclerView to the view with that id in the source view, and
 * nulls it again in unbind. The target is cleared on the first unbind, so a second call throws
 * IllegalStateException instead of touching the dialog again.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;

public class ScreenTypeValueDialog_ViewBinding implements Unbinder {
  public ScreenTypeValueDialog target;

  @UiThread
  public ScreenTypeValueDialog_ViewBinding(ScreenTypeValueDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTypeValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

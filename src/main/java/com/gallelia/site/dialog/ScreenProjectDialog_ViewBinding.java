/*
 * Connects a ScreenProjectDialog to its layout. The constructor finds the list and refresh views
 * by id in the source view and stores them in the dialog's fields. unbind nulls them again. unbind
 * works once per instance; a second call throws IllegalStateException.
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

public class ScreenProjectDialog_ViewBinding implements Unbinder {
  public ScreenProjectDialog target;

  @UiThread
  public ScreenProjectDialog_ViewBinding(ScreenProjectDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenProjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshview = null;
  }
}

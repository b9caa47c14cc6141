/*
 * Binds KeyListDialog's RecyclerView field from the layout. There are no click handlers, so unbind
 * only clears that field. unbind may run only once; a second call throws IllegalStateException.
 */
package com.gallelia.site.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MaxHeightRecyclerView;

public class KeyListDialog_ViewBinding implements Unbinder {
  public KeyListDialog target;

  @UiThread
  public KeyListDialog_ViewBinding(KeyListDialog target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a MaxHeightRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

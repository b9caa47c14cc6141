/*
 * ButterKnife binder that finds the required RecyclerView in the inflated view and assigns it to
 * the fragment. unbind clears that field, and a second call throws because the target is already
 * gone.
 */
package com.gallelia.site.fragment.cost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

public class AddOrderFragment_ViewBinding implements Unbinder {
  public AddOrderFragment target;

  @UiThread
  public AddOrderFragment_ViewBinding(AddOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderFragment target = this.target;
    // The target is set to null before the field is cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

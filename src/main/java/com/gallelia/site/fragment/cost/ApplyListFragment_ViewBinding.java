/*
 * ButterKnife binder that finds the required RelativeLayout, MyRecyclerView and MyRefshView in the
 * inflated view and assigns them to the fragment's fields. unbind nulls all three fields.
 */
package com.gallelia.site.fragment.cost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class ApplyListFragment_ViewBinding implements Unbinder {
  public ApplyListFragment target;

  @UiThread
  public ApplyListFragment_ViewBinding(ApplyListFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListFragment target = this.target;
    // The target is set to null before the fields are cleared, so calling unbind a second time
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.recyclerView = null;
    target.refshView = null;
  }
}

/*
 * Fills the three view fields of TaskListFragment with views found by id in the inflated layout
 * and clears them again on unbind.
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

public class TaskListFragment_ViewBinding implements Unbinder {
  public TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.recyclerView = null;
    target.refshView = null;
  }
}

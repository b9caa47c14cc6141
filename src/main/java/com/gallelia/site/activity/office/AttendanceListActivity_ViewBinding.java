/*
 * Looks up the refresh view and recycler view that AttendanceListActivity needs from the inflated
 * layout, and clears them again on unbind.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AttendanceListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AttendanceListActivity target;

  @UiThread
  public AttendanceListActivity_ViewBinding(AttendanceListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout without these ids cannot be bound.
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refshView = null;
    target.recyclerView = null;

    super.unbind();
  }
}

/*
 * Binds the refresh view and recycler view by id onto the activity after the base class binds its
 * own views. unbind clears them before calling the base unbind.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AddLeaveActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddLeaveActivity target;

  @UiThread
  public AddLeaveActivity_ViewBinding(AddLeaveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddLeaveActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refshView = null;
    target.recyclerView = null;

    super.unbind();
  }
}

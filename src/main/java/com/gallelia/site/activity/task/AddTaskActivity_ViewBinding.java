/*
 * Finds the refresh view and the list by id after the base bindings run, stores them in
 * AddTaskActivity's fields, and clears them again on unbind.
 */
package com.gallelia.site.activity.task;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AddTaskActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddTaskActivity target;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refshView = Utils.findRequiredViewAsType(source, R.id.f_refreshview, "field 'refshView'", MyRefshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTaskActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refshView = null;
    target.recyclerView = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}

/*
 * Connects CapitalAddActivity's recyclerView field to its view in the layout when the binding is
 * made, and clears it again on unbind.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class CapitalAddActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CapitalAddActivity activity;

  @UiThread
  public CapitalAddActivity_ViewBinding(CapitalAddActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Fails at bind time if the layout has no view with this id or it is not a MyRecyclerView.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CapitalAddActivity activity = this.activity;
    // A second unbind throws, because the first one already set the activity reference to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;

    super.unbind();
  }
}

/*
 * Connects SendResourcesActivity to its layout: the constructor finds the required recycler_view
 * in the source view and assigns it to the activity. unbind drops both references before the
 * superclass unbinds its part.
 */
package com.gallelia.site.activity.resources;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class SendResourcesActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public SendResourcesActivity activity;

  @UiThread
  public SendResourcesActivity_ViewBinding(SendResourcesActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SendResourcesActivity target = this.activity;
    // A second unbind call throws because the activity reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.recyclerView = null;

    super.unbind();
  }
}

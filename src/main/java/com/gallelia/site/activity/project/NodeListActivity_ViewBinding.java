/*
 * Connects a NodeListActivity to its layout by looking up the recycler and refresh views by id,
 * checking their types and storing them in the activity. unbind nulls both fields and the target
 * and then lets the superclass release the bar views.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class NodeListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public NodeListActivity target;

  @UiThread
  public NodeListActivity_ViewBinding(NodeListActivity target, View source) {
    super(target, source);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    NodeListActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.refshView = null;
    super.unbind();
  }
}

/*
 * Connects AddReimbursedActivity's refresh view and recycler view to the views with matching ids
 * under the source view. unbind clears them again and then delegates to the parent binding.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AddReimbursedActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddReimbursedActivity target;

  @UiThread
  public AddReimbursedActivity_ViewBinding(AddReimbursedActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type.
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_View, "field 'refshView'", MyRefshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddReimbursedActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refshView = null;
    target.recyclerView = null;

    super.unbind();
  }
}

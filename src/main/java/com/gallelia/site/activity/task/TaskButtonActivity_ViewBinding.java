/*
 * Finds the required recycler_view in the inflated layout and assigns it to the activity, after
 * the base class has made its own bindings.
 */
package com.gallelia.site.activity.task;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class TaskButtonActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public TaskButtonActivity target;

  @UiThread
  public TaskButtonActivity_ViewBinding(TaskButtonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskButtonActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

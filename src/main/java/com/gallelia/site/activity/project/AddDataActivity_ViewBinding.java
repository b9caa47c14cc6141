/*
 * Binds AddDataActivity's recyclerView field to the R.id.recyclerView view on construction and
 * clears it in unbind. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class AddDataActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddDataActivity target;

  @UiThread
  public AddDataActivity_ViewBinding(AddDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout has no view with this id or the view is not a MyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddDataActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

/*
 * Looks up AgencyListActivity's list and refresh views by ID after the parent binding runs. On
 * unbind it nulls them before calling the parent's unbind.
 */
package com.gallelia.site.activity.message;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AgencyListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AgencyListActivity target;

  @UiThread
  public AgencyListActivity_ViewBinding(AgencyListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Fails with an exception naming the field if the ID is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    AgencyListActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    super.unbind();
  }
}

/*
 * Connects CompanyListActivity's recycler and refresh views to its fields from the given root
 * view, and clears them again in unbind. Each lookup is required, so a missing or wrongly typed
 * view stops binding with an exception that names the field.
 */
package com.gallelia.site.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class CompanyListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CompanyListActivity target;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    CompanyListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    super.unbind();
  }
}

/*
 * Attaches ChooseIndustryActivity's recycler and refresh views from the source layout by id. In
 * unbind it nulls them before the base binding clears its own. A second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class ChooseIndustryActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChooseIndustryActivity target;

  @UiThread
  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or is not
    // of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mRefshview = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'mRefshview'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    ChooseIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefshview = null;

    super.unbind();
  }
}

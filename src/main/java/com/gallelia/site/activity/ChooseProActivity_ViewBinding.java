/*
 * Attaches ChooseProActivity's recycler and refresh views by id from the source layout. In unbind
 * it nulls them before the base binding clears its own. Only these two fields are bound, and there
 * is no click handler. Calling unbind twice throws IllegalStateException, since target is cleared
 * on the first call.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class ChooseProActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChooseProActivity target;

  @UiThread
  public ChooseProActivity_ViewBinding(ChooseProActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or has
    // another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    ChooseProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    super.unbind();
  }
}

/*
 * Binds CapitalActivity's body layout, recycler view and refresh view from the inflated layout on
 * construction, and clears them on unbind. Each lookup throws if its id is missing, and the base
 * class's bindings are made first and cleared last.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImgActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class CapitalActivity_ViewBinding extends BaseBarImgActivity_ViewBinding {
  public CapitalActivity target;

  @UiThread
  public CapitalActivity_ViewBinding(CapitalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    CapitalActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.recyclerView = null;
    target.refshView = null;

    super.unbind();
  }
}

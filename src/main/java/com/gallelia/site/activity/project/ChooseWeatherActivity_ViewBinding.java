/*
 * Connects ChooseWeatherActivity's recyclerView and refshView fields to their views in the layout
 * when the binding is made, and clears both on unbind. The parent binding is built first and
 * released last.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class ChooseWeatherActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChooseWeatherActivity activity;

  @UiThread
  public ChooseWeatherActivity_ViewBinding(ChooseWeatherActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Each lookup throws at bind time if its id is missing from the layout or has the wrong view
    // type.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    activity.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    ChooseWeatherActivity activity = this.activity;
    // Unbinding twice throws, because the activity reference is already null after the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    // Both fields are cleared before the parent unbind, so the activity does not hold these views
    // afterwards.
    activity.refshView = null;

    super.unbind();
  }
}

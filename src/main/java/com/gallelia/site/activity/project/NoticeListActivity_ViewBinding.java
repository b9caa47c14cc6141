/*
 * Looks up the recycler view and refresh view in the given root view and assigns them to the
 * activity's fields, after the base binding has bound its own views. unbind clears those two
 * fields and then unbinds the base.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class NoticeListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public NoticeListActivity activity;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    activity.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity activity = this.activity;
    // A second unbind finds activity already null and throws, so each binding may be unbound only
    // once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.refshView = null;
    super.unbind();
  }
}

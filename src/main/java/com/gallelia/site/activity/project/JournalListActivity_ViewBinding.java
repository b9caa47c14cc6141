/*
 * Fills JournalListActivity's recyclerView and refshView from the inflated layout, throwing if
 * either id is missing, and nulls them in unbind. No listeners are attached here, so unbind only
 * clears fields, and a second call throws because activity is already null.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class JournalListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public JournalListActivity activity;

  @UiThread
  public JournalListActivity_ViewBinding(JournalListActivity activity, View source) {
    super(activity, source);
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    activity.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    JournalListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.refshView = null;
    super.unbind();
  }
}

/*
 * Connects a NoticeAddActivity to its layout by finding the recycler view by id, checking its type
 * and storing it in the activity. unbind clears it and the target, then the superclass unbind
 * runs.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

public class NoticeAddActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public NoticeAddActivity target;

  @UiThread
  public NoticeAddActivity_ViewBinding(NoticeAddActivity target, View source) {
    super(target, source);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeAddActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    super.unbind();
  }
}

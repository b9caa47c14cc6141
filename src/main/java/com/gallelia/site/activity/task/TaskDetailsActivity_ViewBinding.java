/*
 * Connects TaskDetailsActivity's view fields to views in the given layout and clears them again on
 * unbind. right_tv gets a TaskDetailsRightClickListener and is kept in rightView, so unbind can
 * detach that listener.
 */
package com.gallelia.site.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.task.adapter.TaskDetailsRightClickListener;

public class TaskDetailsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public TaskDetailsActivity activity;
  public View rightView;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity activity, View view) {
    super(activity, view);
    this.activity = activity;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so these
    // layout ids are mandatory.
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    activity.refshView = Utils.findRequiredViewAsType(view, R.id.refshView, "field 'refshView'", MyRefshView.class);
    activity.layoutButton = Utils.findRequiredViewAsType(view, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
    activity.lineView=Utils.findRequiredView(view, R.id.lineView, "field 'lineView'");
    View view2;
    view2 = Utils.findRequiredView(view, R.id.right_tv, "method 'onRightClick'");
    rightView =view2;
    view2.setOnClickListener(new TaskDetailsRightClickListener(this, activity));
  }

  @Override
  public void unbind() {
    TaskDetailsActivity activity = this.activity;
    // The activity reference is nulled first, so a second unbind throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.refshView = null;
    activity.layoutButton = null;
    activity.lineView= null;

    // Removes the listener, which holds this binding and the activity, before the binding is
    // dropped.
    rightView.setOnClickListener(null);
    rightView=null;
    super.unbind();
  }
}

/*
 * Attaches ChooseDepartmentActivity's list and refresh views from the source layout and sets a
 * ChooseDepartmentClickListener, built from this binding and the activity, on right_tv. unbind
 * reverses this in order: it detaches the target, nulls the activity's view fields, drops the
 * click listener, then lets the base binding clear its own fields.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.callback.ChooseDepartmentClickListener;

public class ChooseDepartmentActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChooseDepartmentActivity target;

  public View rightTvView;

  @UiThread
  public ChooseDepartmentActivity_ViewBinding(final ChooseDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    // The description string only appears in the IllegalStateException thrown when right_tv is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightTvView = view;
    view.setOnClickListener(new ChooseDepartmentClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    // Clearing the listener before dropping rightTvView means the view no longer calls into this
    // binding's listener after unbind.
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    super.unbind();
  }
}

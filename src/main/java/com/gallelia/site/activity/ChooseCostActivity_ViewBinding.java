/*
 * Wires ChooseCostActivity's list view, refresh view and right_tv click handler to views in the
 * source layout, and undoes that in unbind. The constructor first lets the base binding set up its
 * own fields. unbind clears this class's fields before handing over to the base binding.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.callback.ChooseCostClickListener;

public class ChooseCostActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChooseCostActivity target;

  public View rightTvView;

  @UiThread
  public ChooseCostActivity_ViewBinding(final ChooseCostActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onRightTv'");
    rightTvView = view;
    view.setOnClickListener(new ChooseCostClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is nulled before anything is cleared, so a second unbind call reaches the
    // IllegalStateException instead of clearing twice.
    ChooseCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;

    super.unbind();
  }
}

/*
 * Attaches ChoosePeopleActivity's recycler and refresh views and sets a ChoosePeopleClickListener,
 * built from this binding and the activity, on right_tv. searchEdit has no binding here; the
 * activity looks it up itself after inflating the search bar. unbind nulls target first, so a
 * repeat call throws. It then clears the activity's fields, removes the click listener and calls
 * the base unbind last.
 */
package com.gallelia.site.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.callback.ChoosePeopleClickListener;

public class ChoosePeopleActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ChoosePeopleActivity target;

  public View rightTvView;

  @UiThread
  public ChoosePeopleActivity_ViewBinding(final ChoosePeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
    // The description string is only used in the IllegalStateException thrown when right_tv is
    // missing.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightTvView = view;
    view.setOnClickListener(new ChoosePeopleClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChoosePeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;

    super.unbind();
  }
}

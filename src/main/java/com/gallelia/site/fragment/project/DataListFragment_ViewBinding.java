/*
 * Binds and clears the two list views of a DataListFragment. The constructor looks up the recycler
 * view and refresh view in the inflated layout and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.gallelia.site.fragment.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class DataListFragment_ViewBinding implements Unbinder {
  public DataListFragment target;

  @UiThread
  public DataListFragment_ViewBinding(DataListFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view has another type, and the string names
    // the field in that failure.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;
  }
}

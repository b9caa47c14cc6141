/*
 * Connects MyDownFragment's recyclerView and refshView to views in its layout, and later
 * disconnects them.
 */
package com.gallelia.site.fragment.parson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class MyDownFragment_ViewBinding implements Unbinder {
  public MyDownFragment target;

  /**
   * Looks up both views by id in source. A lookup fails with an exception when the view is absent
   * or of another class.
   */
  @UiThread
  public MyDownFragment_ViewBinding(MyDownFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields stops the fragment holding
   * the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyDownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;
  }
}

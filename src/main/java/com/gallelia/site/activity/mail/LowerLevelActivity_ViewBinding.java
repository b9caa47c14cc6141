/*
 * Wires LowerLevelActivity to its layout for the life of the binding. Construction fills the
 * recycler and refresh fields and installs a debounced click listener on the right bar view that
 * calls onViewClicked, and unbind reverses both. unbind nulls target before anything else, so a
 * repeated call throws IllegalStateException instead of clearing views twice.
 */
package com.gallelia.site.activity.mail;

import com.gallelia.site.R;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

/**
 * Binds the recycler and refresh views and the debounced click on R.id.right_tv for
 * LowerLevelActivity.
 */
public class LowerLevelActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public LowerLevelActivity target;

  public View view2131231393;

  @UiThread
  public LowerLevelActivity_ViewBinding(final LowerLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    // The view is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LowerLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshview = null;

    // Removing the listener drops the anonymous handler, which holds target.
    view2131231393.setOnClickListener(null);
    view2131231393 = null;

    super.unbind();
  }
}

/*
 * Connects GroupListActivity to its layout: the recycler and refresh views become fields, and
 * clicks on the right bar view reach onViewClicked through a debounced listener. This binding
 * holds that view only so unbind can detach its listener. unbind clears target first and throws if
 * it is called again.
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
 * Binds the list views and sends clicks on R.id.right_tv to onViewClicked, with debouncing.
 */
public class GroupListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public GroupListActivity target;

  public View view2131231393;

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mRefshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'mRefshview'", MyRefshView.class);
    // right_tv has no field on this activity, so it is fetched as a plain View with no cast.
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
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefshview = null;

    // Detaching the listener drops the anonymous handler, which holds target.
    view2131231393.setOnClickListener(null);
    view2131231393 = null;

    super.unbind();
  }
}

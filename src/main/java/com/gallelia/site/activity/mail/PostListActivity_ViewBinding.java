/*
 * Binds PostListActivity's list and refresh views by ID and attaches the click handler for the
 * bar's right_tv view, then undoes both in unbind. The right_tv view is kept in submitView so
 * unbind can detach its listener.
 */
package com.gallelia.site.activity.mail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.ui.mail.PostListViewClickListener;

public class PostListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public PostListActivity target;

  public View submitView;

  @UiThread
  public PostListActivity_ViewBinding(final PostListActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mRefshview = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'mRefshview'", MyRefshView.class);
    // The description string goes into the lookup's error if right_tv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    submitView = view;
    // Clicks on the bar's 确定 (right_tv) go through PostListViewClickListener, which gets both this binding and
    // the activity.
    view.setOnClickListener(new PostListViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    PostListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefshview = null;

    // Afterwards the view no longer holds the listener, which references this binding and the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}

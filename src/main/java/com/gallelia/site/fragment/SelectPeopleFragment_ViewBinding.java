/*
 * Looks up the fragment's recycler view, container layout, title view and message view in the
 * inflated source and stores them in its fields, throwing if any id is absent. unbind nulls those
 * fields once and throws IllegalStateException on a repeated call.
 */
package com.gallelia.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

public class SelectPeopleFragment_ViewBinding implements Unbinder {
  public SelectPeopleFragment target;

  @UiThread
  public SelectPeopleFragment_ViewBinding(SelectPeopleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'titleTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_select_people_msg, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, which the null check above
    // depends on.
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
    target.titleTv = null;
    target.msgTv = null;
  }
}

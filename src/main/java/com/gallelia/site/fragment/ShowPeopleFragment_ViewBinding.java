/*
 * Wires ShowPeopleFragment's list, title and message views from the inflated layout and releases
 * them on unbind. The constructor and unbind are the only entry points.
 */
package com.gallelia.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;

public class ShowPeopleFragment_ViewBinding implements Unbinder {
  public ShowPeopleFragment target;

  @UiThread
  public ShowPeopleFragment_ViewBinding(ShowPeopleFragment target, View source) {
    this.target = target;

    // The ids match the select-photo layout's, so both layouts must define them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_show_photo_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_title, "field 'titleTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_msg, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPeopleFragment target = this.target;
    // Unbinding twice throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the fragment.
    target.recyclerView = null;
    target.titleTv = null;
    target.msgTv = null;
  }
}

/*
 * Binds the pager, the tab strip and the three filter text views onto an ApplyListActivity. Each
 * clickable view gets its own listener from app.cost.ui, built with this binding and the activity.
 * The month, type and project views are both fields and click targets, so each is looked up once,
 * cast for the field and kept in a b*View field; right_tv is only a click target. unbind nulls the
 * activity's fields, then detaches and drops every listener, and only then lets the base class
 * unbind.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.cost.ui.ApplyListCreateClickListener;
import app.cost.ui.ApplyListFilterClickListener;
import app.cost.ui.ApplyListRefreshClickListener;
import app.cost.ui.ApplyListSearchClickListener;

public class ApplyListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public ApplyListActivity target;

  public View b1View;
  public View b2View;
  public View b3View;
  public View rightView;

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
    // The same View is cast for b1Tv and kept in b1View, so unbind can still remove the listener
    // after b1Tv is nulled. The quoted text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'b1Tv' and method 'onClick'");
    target.b1Tv = Utils.castView(view, R.id.timeTv, "field 'b1Tv'", TextView.class);
    b1View = view;
    // timeTv gets ApplyListRefreshClickListener; each of the four views gets a different listener
    // class.
    view.setOnClickListener(new ApplyListRefreshClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'b2Tv' and method 'onClick'");
    target.b2Tv = Utils.castView(view, R.id.typeTv, "field 'b2Tv'", TextView.class);
    b2View = view;
    view.setOnClickListener(new ApplyListFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.projectTv, "field 'b3Tv' and method 'onClick'");
    target.b3Tv = Utils.castView(view, R.id.projectTv, "field 'b3Tv'", TextView.class);
    b3View = view;
    view.setOnClickListener(new ApplyListSearchClickListener(this, target));
    // right_tv fills no field on the activity, so it is stored here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new ApplyListCreateClickListener(this, target));
  }

  @Override
  public void unbind() {
    ApplyListActivity target = this.target;
    // Fails on a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTablayout = null;
    target.b1Tv = null;
    target.b2Tv = null;
    target.b3Tv = null;

    // Listeners are removed before the view references are dropped, because after that these views
    // can no longer be reached from here.
    b1View.setOnClickListener(null);
    b1View = null;
    b2View.setOnClickListener(null);
    b2View = null;
    b3View.setOnClickListener(null);
    b3View = null;
    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}

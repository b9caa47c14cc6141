/*
 * Copies the leave-list screen's view pager, sliding tab bar and goropvView out of the inflated
 * layout onto the activity's fields, and clears them again on unbind. The superclass binding runs
 * first when constructing and last when unbinding, so the base bar views are bound before this
 * screen's own views and released after them.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class LeaveListActivity_ViewBinding extends BaseBarActivity_ViewBinding{
	public LeaveListActivity target;

	@UiThread
	public LeaveListActivity_ViewBinding(LeaveListActivity target, View source) {
		super(target, source);
		this.target = target;

		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
		target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
		target.goropvView = Utils.findRequiredView(source, R.id.goropvView, "field 'goropvView'");
	}

	@Override
	public void unbind() {
		LeaveListActivity target = this.target;
		// The target is nulled on the first unbind, so a second call throws instead of silently
		// clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewpager = null;
		target.mTablayout = null;
		target.goropvView = null;

		super.unbind();
	}
}

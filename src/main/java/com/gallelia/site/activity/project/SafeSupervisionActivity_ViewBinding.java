/*
 * Binds the safe supervision screen's view pager and sliding tab layout from the root view when
 * constructed, on top of the bar views the base binding handles, and nulls both fields on unbind
 * before the base binding clears its own. Construction must run on the UI thread. unbind works
 * once only: a second call finds target null and throws IllegalStateException.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class SafeSupervisionActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public SafeSupervisionActivity target;

  @UiThread
  public SafeSupervisionActivity_ViewBinding(SafeSupervisionActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    SafeSupervisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mViewpager = null;
    target.mTablayout = null;
    super.unbind();
  }
}

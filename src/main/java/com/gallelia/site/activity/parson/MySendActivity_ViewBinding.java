/*
 * Binds three required views into MySendActivity: the pager, the tab strip and the search field.
 * unbind clears all three before handing over to the base bar binding.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.ClearEditText;

public class MySendActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public MySendActivity target;

  @UiThread
  public MySendActivity_ViewBinding(MySendActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. Its message
    // names the field, such as 'mViewpager'.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'mViewpager'", ViewPager.class);
    // This lookup depends on the tab-strip layout already being inflated into barLayout.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.pager_slidingTabLayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'editText'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    MySendActivity target = this.target;
    // Once target is null, any further unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no references to views after unbind.
    target.mViewpager = null;
    target.mTablayout = null;
    target.editText = null;

    super.unbind();
  }
}

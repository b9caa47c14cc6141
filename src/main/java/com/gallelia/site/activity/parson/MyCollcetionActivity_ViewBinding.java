/*
 * Binds the required ViewPager into MyCollcetionActivity.mViewpager and clears it again on unbind.
 * super(target, source) runs the base bar binding first.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class MyCollcetionActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public MyCollcetionActivity target;

  @UiThread
  public MyCollcetionActivity_ViewBinding(MyCollcetionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollcetionActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before super.unbind so that the base binding is released last.
    target.mViewpager = null;

    super.unbind();
  }
}

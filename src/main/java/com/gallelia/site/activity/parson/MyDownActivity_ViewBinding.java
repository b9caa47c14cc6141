/*
 * Binds the required ViewPager into MyDownActivity.mViewpager and releases it on unbind. The base
 * bar binding runs first through the super constructor.
 */
package com.gallelia.site.activity.parson;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class MyDownActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public MyDownActivity target;

  @UiThread
  public MyDownActivity_ViewBinding(MyDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDownActivity target = this.target;
    // Guards against a double unbind, which would otherwise null out an activity that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;

    // The base bindings are released only after this class's own field has been cleared.
    super.unbind();
  }
}

/*
 * ButterKnife binding for CloudDiskActivity: finds the required ViewPager and assigns it to the
 * activity. unbind nulls it before delegating to the base binding. Unbinding twice throws, because
 * the target reference is cleared on the first call.
 */
package com.gallelia.site.activity.disk;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class CloudDiskActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CloudDiskActivity target;

  @UiThread
  public CloudDiskActivity_ViewBinding(CloudDiskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CloudDiskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;

    super.unbind();
  }
}

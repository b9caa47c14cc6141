/*
 * Binds AddPostActivity's recycler and refresh views from the source layout, on top of the base
 * bar binding, and releases them again in unbind.
 */
package com.gallelia.site.activity.mail;

import com.gallelia.site.R;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class AddPostActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddPostActivity target;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mRefshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'mRefshview'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    AddPostActivity target = this.target;
    // unbind works only once: after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields before the base unbind leaves the activity holding no bound views.
    target.mRecyclerView = null;
    target.mRefshview = null;

    super.unbind();
  }
}

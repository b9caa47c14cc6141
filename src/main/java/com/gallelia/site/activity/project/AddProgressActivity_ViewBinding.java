/*
 * ButterKnife binding that finds the recyclerView by id and assigns it to AddProgressActivity;
 * unbind clears that reference before the base binding cleans up.
 */
package com.gallelia.site.activity.project;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class AddProgressActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddProgressActivity target;

  @UiThread
  public AddProgressActivity_ViewBinding(AddProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddProgressActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

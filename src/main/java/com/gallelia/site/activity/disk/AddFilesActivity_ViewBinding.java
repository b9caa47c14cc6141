/*
 * Binds AddFilesActivity's views for ButterKnife. The constructor stores the recycler view into
 * the activity and routes clicks on the right title icon through AddFilesRightClickListener.
 * unbind clears both, so neither the activity nor the view is held afterwards.
 */
package com.gallelia.site.activity.disk;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;

import app.ui.disk.AddFilesRightClickListener;

public class AddFilesActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AddFilesActivity target;

  public View rightClickView;

  @UiThread
  public AddFilesActivity_ViewBinding(AddFilesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.d_b_recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    rightClickView = Utils.findRequiredView(source, R.id.right_iv, "method 'onRightClick'");
    rightClickView.setOnClickListener(new AddFilesRightClickListener(this,target));
  }

  @Override
  public void unbind() {
    AddFilesActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;

    super.unbind();
  }
}

/*
 * Fills the five view fields of ProjectDiskFragment by id and attaches click listeners to the
 * update and delete labels, then undoes all of it in unbind. The two clickable views are also kept
 * in this binding's own fields, because unbind must reach them after it has nulled the fragment's
 * fields.
 */
package com.gallelia.site.fragment.disk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import disk.ProjectDiskClickListener;
import disk.ProjectDiskClickListenerAlt;

public class ProjectDiskFragment_ViewBinding implements Unbinder {
  public ProjectDiskFragment target;

  public View updateView;

  public View deleteView;

  @UiThread
  public ProjectDiskFragment_ViewBinding(final ProjectDiskFragment target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first so one view can be cast into the field, stored for unbind and given
    // its listener; ProjectDiskClickListener gets both this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new ProjectDiskClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new ProjectDiskClickListenerAlt(this, target));
    // The remaining views have no listeners and are only found and cast.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDiskFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;
    target.tvDelete = null;
    target.layout = null;
    target.recyclerView = null;
    target.refshView = null;

    // Listeners are detached from the stored views so those views no longer hold this binding or
    // the fragment.
    updateView.setOnClickListener(null);
    updateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

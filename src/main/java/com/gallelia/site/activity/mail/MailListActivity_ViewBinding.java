/*
 * Connects MailListActivity's four view fields to views found by ID in the inflated layout, and
 * clears them again on unbind. The constructor runs the parent binding first so the base bar views
 * are bound. unbind releases this class's fields before calling the parent's unbind.
 */
package com.gallelia.site.activity.mail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.HomeLicationView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

public class MailListActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public MailListActivity target;

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the ID or the view
    // is of another type.
    target.viewApply = Utils.findRequiredViewAsType(source, R.id.view_apply, "field 'viewApply'", HomeLicationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshview = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshview'", MyRefshView.class);
    // The divider is kept as a plain View, since only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewApply = null;
    target.recyclerView = null;
    target.refshview = null;
    target.line = null;

    super.unbind();
  }
}

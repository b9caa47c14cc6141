/*
 * Binds the list and refresh views of AttendancePeopleActivity and attaches an
 * AttendancePeopleClickListener to the right_tv bar button, undoing both on unbind.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.attendance.ui.AttendancePeopleClickListener;

public class AttendancePeopleActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AttendancePeopleActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  public View confirmView;

  @UiThread
  public AttendancePeopleActivity_ViewBinding(final AttendancePeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refsh_view, "field 'refshView'", MyRefshView.class);
    // findRequiredView fails if right_tv is absent from the layout.
    confirmView = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    confirmView.setOnClickListener(new AttendancePeopleClickListener(this,target));
  }

  @Override
  public void unbind() {
    AttendancePeopleActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refshView = null;

    // Removing the listener detaches from the view the object built with this binding and the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}

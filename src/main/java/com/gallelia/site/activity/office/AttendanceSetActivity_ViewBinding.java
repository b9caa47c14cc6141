/*
 * Binds the attendance form's recycler and refresh views and routes clicks on the top-right icon
 * to an AttendanceSetClickListener that holds both this binding and the activity. unbind clears
 * those references and detaches the listener.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.attendance.ui.AttendanceSetClickListener;

public class AttendanceSetActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public AttendanceSetActivity target;

  public View                      clickButton;

  @UiThread
  public AttendanceSetActivity_ViewBinding(AttendanceSetActivity target, View source) {
    super(target, source);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshview, "field 'refshView'", MyRefshView.class);
    clickButton = Utils.findRequiredView(source, R.id.right_iv, "method 'onClickView'");
    // The listener receives this binding as well as the activity.
    clickButton.setOnClickListener(new AttendanceSetClickListener(this,target));
  }

  @Override
  public void unbind() {
    AttendanceSetActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.refshView = null;
    clickButton.setOnClickListener(null);
    clickButton = null;
    super.unbind();
  }
}

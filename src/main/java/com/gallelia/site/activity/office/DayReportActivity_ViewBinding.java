/*
 * Binds the required views of a DayReportActivity from a root view into its fields and routes
 * clicks on the right toolbar text through a DayReportClickListener. unbind clears the same fields
 * and the listener before calling the base binding's unbind, and it throws if the bindings were
 * already cleared.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

import app.attendance.ui.DayReportClickListener;

public class DayReportActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public DayReportActivity target;

  public View viewToolbarRight;

  @UiThread
  public DayReportActivity_ViewBinding(final DayReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.tvTv1 = Utils.findRequiredViewAsType(source, R.id.tv_tv1, "field 'tvTv1'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'tvHint'", TextView.class);
    // line is bound as a plain View, so unlike the other fields no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvTowork = Utils.findRequiredViewAsType(source, R.id.tv_towork, "field 'tvTowork'", TextView.class);
    target.tvStartstu = Utils.findRequiredViewAsType(source, R.id.tv_startstu, "field 'tvStartstu'", TextView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvOffwork = Utils.findRequiredViewAsType(source, R.id.tv_offwork, "field 'tvOffwork'", TextView.class);
    target.tvEndstu = Utils.findRequiredViewAsType(source, R.id.tv_endstu, "field 'tvEndstu'", TextView.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    // Kept in a field so unbind can remove the click listener; a missing right_tv makes the
    // constructor throw with this description.
    viewToolbarRight = Utils.findRequiredView(source, R.id.right_tv, "method 'onClickView'");
    viewToolbarRight.setOnClickListener(new DayReportClickListener(this, target));
  }

  @Override
  public void unbind() {
    DayReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.emptyTv = null;
    target.tvTv1 = null;
    target.tvHint = null;
    target.line = null;
    target.tvStarttime = null;
    target.tvTowork = null;
    target.tvStartstu = null;
    target.layoutStart = null;
    target.layoutLine = null;
    target.tvEndtime = null;
    target.tvOffwork = null;
    target.tvEndstu = null;
    target.layoutEnd = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

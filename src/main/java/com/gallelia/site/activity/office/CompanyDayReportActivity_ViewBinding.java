/*
 * Binds the required views of a CompanyDayReportActivity from a root view into the activity's
 * fields, and attaches a CompanyDayReportClickListener to the right toolbar text. The constructor
 * must run before unbind, which clears the same fields, detaches the listener and then calls the
 * base binding's unbind; a second unbind call throws.
 */
package com.gallelia.site.activity.office;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.CircleBarView;
import com.gallelia.site.view.MyRecyclerView;

import app.attendance.ui.CompanyDayReportClickListener;

public class CompanyDayReportActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CompanyDayReportActivity target;

  public View viewToolbarRight;

  @UiThread
  public CompanyDayReportActivity_ViewBinding(final CompanyDayReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.barview = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barview'", CircleBarView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", MyRecyclerView.class);
    // Kept in a field so unbind can detach the listener; if right_tv is missing, findRequiredView
    // throws with this description.
    viewToolbarRight = Utils.findRequiredView(source, R.id.right_tv, "method 'onClickView'");
    viewToolbarRight.setOnClickListener(new CompanyDayReportClickListener(this, target));
  }

  @Override
  public void unbind() {
    CompanyDayReportActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barview = null;
    target.tvAbnormal = null;
    target.tvNormal = null;
    target.hintTv = null;
    target.contentRecycler = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    super.unbind();
  }
}

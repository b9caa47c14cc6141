/*
 * Looks up the circle bar view, the tv_abnormal and tv_normal text views, the hint text and the
 * list in the inflated layout, and stores them on a MonthlyReportActivity. unbind nulls them again
 * before the base binding unbinds. No click listeners are attached, so this binding holds no view
 * references of its own to release.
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

public class MonthlyReportActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public MonthlyReportActivity target;

  @UiThread
  public MonthlyReportActivity_ViewBinding(MonthlyReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CircleBarView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthlyReportActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tvAbnormal = null;
    target.tvNormal = null;
    target.hintTv = null;
    target.contentRecycler = null;

    super.unbind();
  }
}

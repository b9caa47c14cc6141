/*
 * Binds the tab strip, the month, type and project text views, the list and the refresh view onto
 * a CostStatisticsActivity. The three filter views and right_tv get one listener each,
 * CostStatisticsClickListener through CostStatisticsClickListener4, all built with this binding
 * and the activity. Views that are both a field and a click target are looked up once, cast for
 * the field and kept in a b*View field so unbind can detach the listener. unbind nulls the six
 * activity fields, then removes each listener and drops the view, and finally lets the base
 * binding unbind.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;

import app.cost.ui.CostStatisticsClickListener;
import app.cost.ui.CostStatisticsClickListener2;
import app.cost.ui.CostStatisticsClickListener3;
import app.cost.ui.CostStatisticsClickListener4;

public class CostStatisticsActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  public CostStatisticsActivity target;

  public View b1View;
  public View b2View;
  public View b3View;
  public View rightView;

  @UiThread
  public CostStatisticsActivity_ViewBinding(CostStatisticsActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", SlidingTabLayout.class);
    // One lookup serves both the typed b1Tv field and b1View. The quoted text names the field and
    // the method, so a missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'b1Tv' and method 'onClick'");
    target.b1Tv = Utils.castView(view, R.id.timeTv, "field 'b1Tv'", TextView.class);
    b1View = view;
    view.setOnClickListener(new CostStatisticsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'b2Tv' and method 'onClick'");
    target.b2Tv = Utils.castView(view, R.id.typeTv, "field 'b2Tv'", TextView.class);
    b2View = view;
    view.setOnClickListener(new CostStatisticsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.projectTv, "field 'b3Tv' and method 'onClick'");
    target.b3Tv = Utils.castView(view, R.id.projectTv, "field 'b3Tv'", TextView.class);
    b3View = view;
    view.setOnClickListener(new CostStatisticsClickListener3(this, target));
    // right_tv is only a click target; rightView is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new CostStatisticsClickListener4(this, target));
    // These two are looked up last, but unbind nulls them together with the other fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refshView = Utils.findRequiredViewAsType(source, R.id.refshView, "field 'refshView'", MyRefshView.class);
  }

  @Override
  public void unbind() {
    CostStatisticsActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here rather than touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.b1Tv = null;
    target.b2Tv = null;
    target.b3Tv = null;
    target.recyclerView = null;
    target.refshView = null;

    // Listeners go before the view references are dropped, because after that these views could
    // not be reached from here.
    b1View.setOnClickListener(null);
    b1View = null;
    b2View.setOnClickListener(null);
    b2View = null;
    b3View.setOnClickListener(null);
    b3View = null;
    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}

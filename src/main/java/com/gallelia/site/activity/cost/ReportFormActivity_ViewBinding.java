/*
 * Copies the report screen's pie chart, segment tab bar, amount container and amount text out of
 * the layout onto the activity. The superclass binding runs first here and last in unbind. Each
 * lookup is required, so a missing id or the wrong view type fails while the binding is being
 * built.
 */
package com.gallelia.site.activity.cost;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity_ViewBinding;

public class ReportFormActivity_ViewBinding  extends BaseBarActivity_ViewBinding {
    public ReportFormActivity target;

    @UiThread
    public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
        super(target, source);
        this.target = target;

        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
        target.moneyLayout = Utils.findRequiredView(source, R.id.moneyLayout, "field 'moneyLayout'");
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);

    }

    @Override
    public void unbind() {
        ReportFormActivity target = this.target;
        // Nulling the target on the first call makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChart = null;
        target.tabLayout = null;
        target.moneyLayout = null;
        target.moneyTv = null;

        super.unbind();
    }
}

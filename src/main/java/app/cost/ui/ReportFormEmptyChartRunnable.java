/*
 * Sets the report pie chart's empty-state text to "暂无数据" in the textTitle colour and redraws it,
 * packaged as a Runnable so it can run later.
 */
package app.cost.ui;

import android.support.v4.content.ContextCompat;

import com.gallelia.site.R;
import com.gallelia.site.activity.cost.ReportFormActivity;

public class ReportFormEmptyChartRunnable implements Runnable {
    public final ReportFormActivity activity;

    public ReportFormEmptyChartRunnable(ReportFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pieChart.setNoDataText("暂无数据");
        activity.pieChart.setNoDataTextColor(ContextCompat.getColor(
                activity,
                R.color.textTitle
        ));
        // Invalidating makes the chart redraw at once with the new empty text and colour.
        activity.pieChart.invalidate();
    }
}

/*
 * Applies a month picked in the time dialog to the cost statistics screen. It stores the millis
 * and formatted month text, shows that text in b1Tv, and then reloads the data.
 */
package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.CostStatisticsActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.util.Date;

public class CostStatisticsDateListener implements TimeDialog.DateSelectListener {

    public final CostStatisticsActivity activity;

    public CostStatisticsDateListener(CostStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        CostStatisticsActivity.setSelectedTime(activity, date.getTime());
        CostStatisticsActivity.setTime(activity, TimeUtils.date2String(date, CostStatisticsActivity.getMonthFormat(activity)));
        activity.b1Tv.setText(CostStatisticsActivity.getTime(activity));
        // If autoRefresh returns false, requestData is called directly with the same refresh view.
        // If it returns true, nothing more is done here.
        if (!activity.refshView.autoRefresh()) {
            activity.requestData(activity.refshView);
        }
    }

}

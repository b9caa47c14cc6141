/*
 * Applies a month picked in the time dialog to the detailed-statistics screen: it stores the time
 * and its month string on the activity, shows the string and reloads the list. The stored values
 * are what onRefresh works from, so they are set before any refresh starts.
 */
package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.util.Date;

public class StatisticsDetailedDateListener implements TimeDialog.DateSelectListener {
    public final StatisticsDetailedActivity activity;

    public StatisticsDetailedDateListener(StatisticsDetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // Both the raw millis and the string formatted with the activity's month format are
        // stored, and the label is then filled from the stored string.
        StatisticsDetailedActivity.setSelectedTime(activity, date.getTime());
        StatisticsDetailedActivity.setTime(
                activity,
                TimeUtils.date2String(date, StatisticsDetailedActivity.getMonthFormat(activity))
        );
        activity.b1Tv.setText(StatisticsDetailedActivity.getTime(activity));
        // Reload manually when the automatic refresh does not start
        if (!activity.refshView.autoRefresh()) {
            // Calling onRefresh with the view reloads the data directly for the newly stored month
            // when autoRefresh returns false.
            activity.onRefresh(activity.refshView);
        }
    }
}

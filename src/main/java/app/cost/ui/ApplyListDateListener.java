/*
 * Applies a month picked in the time dialog to the apply list. It stores the date as epoch millis,
 * formats it with the activity's month format, shows that text in b1Tv, and then calls refreshPage
 * for the page the view pager currently shows. The stored values and the label are updated before
 * the reload starts.
 */
package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.util.Date;

public class ApplyListDateListener implements TimeDialog.DateSelectListener {
    public final ApplyListActivity activity;

    public ApplyListDateListener(ApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        ApplyListActivity.setSelectedTime(activity, date.getTime());
        ApplyListActivity.setTime(activity, TimeUtils.date2String(date, ApplyListActivity.getMonthFormat(activity)));
        activity.b1Tv.setText(ApplyListActivity.getTime(activity));
        ApplyListActivity.refreshPage(activity, activity.mViewpager.getCurrentItem());
    }
}

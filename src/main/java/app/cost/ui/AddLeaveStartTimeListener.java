/*
 * Stores the date picked in the start-time dialog on the activity's start-time bean, resets the
 * end time and redraws both rows. The stored millis become the limit the adapter passes when it
 * opens the end-time dialog.
 */
package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddLeaveStartTimeListener implements TimeDialog.DateSelectListener {
    public final AddLeaveAdapter adapterHost;

    public AddLeaveStartTimeListener(AddLeaveAdapter adapter) {
        this.adapterHost = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if (adapterHost.activity.startTimeBean != null) {
            // This millisecond value is what AddLeaveAdapter later passes as the end dialog's
            // limit, so it must be set before the end row can be picked.
            adapterHost.activity.startTimeBean.setTime(date.getTime());
            adapterHost.activity.startTimeBean.setValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            adapterHost.activity.startTimeBean.setValue2(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // A new start time clears the end time
        if (adapterHost.activity.endTimeBean != null) {
            // An end time chosen against the old start could now fall before the new one, so time
            // and both strings are reset.
            adapterHost.activity.endTimeBean.setTime(0L);
            adapterHost.activity.endTimeBean.setValue("");
            adapterHost.activity.endTimeBean.setValue2("");
        }
        // Both rows are redrawn so the new start and the cleared end appear together.
        adapterHost.notifyItemChanged(adapterHost.activity.startTimeBean.getPosition());
        adapterHost.notifyItemChanged(adapterHost.activity.endTimeBean.getPosition());
    }
}

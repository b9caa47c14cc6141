/*
 * Applies a picked date to the feedback row the activity marked as selected. Once both the actual
 * start and end dates are set, it also recomputes the actual duration in whole days.
 */
package app.project.ui;

import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackDateListener implements TimeDialog.DateSelectListener {
    public final PFeedbackActivity activity;
    public FeedbackDateListener(PFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // A null date leaves every row unchanged.
        if (date == null) return;
        // selectedIndex must still point at the row the picker was opened for.
        BaseAddDataBean bean = activity.items.get(activity.selectedIndex);
        bean.setTime(date.getTime());
        bean.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
        // The refresh uses the bean's stored position, not selectedIndex.
        activity.adapter.notifyItemChanged(bean.getPosition());
        // The duration is end minus start in milliseconds, divided by 3600000 then by 24 and
        // truncated, so 36 hours gives 1. It updates only when both times are positive.
        if (activity.actualStartItem.getTime() > 0L && activity.actualEndItem.getTime() > 0L) {
            activity.actualDurationItem.setValue(String.valueOf((int) ((activity.actualEndItem.getTime() - activity.actualStartItem.getTime()) / 3600000L / 24L)));
            activity.adapter.notifyItemChanged(activity.actualDurationItem.getPosition());
        }
    }
}

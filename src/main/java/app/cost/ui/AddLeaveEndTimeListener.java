/*
 * Stores the date picked in the end-time dialog on the activity's end-time bean, refreshes that
 * row and asks the activity to check the leave period for overlap.
 */
package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddLeaveEndTimeListener implements TimeDialog.DateSelectListener {
    public final AddLeaveAdapter adapterHost;

    public AddLeaveEndTimeListener(AddLeaveAdapter adapter) {
        this.adapterHost = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if (adapterHost.activity.endTimeBean != null) {
            adapterHost.activity.endTimeBean.setTime(date.getTime());
            // The minute-precision string in value is what the row shows, while value2 keeps
            // seconds using the pattern yyyy-MM-dd HH:mm:ss.
            adapterHost.activity.endTimeBean.setValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            adapterHost.activity.endTimeBean.setValue2(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // The row is redrawn at the position stored on the bean, then checkOverlap runs against
        // the new end time.
        adapterHost.notifyItemChanged(adapterHost.activity.endTimeBean.getPosition());
        adapterHost.activity.checkOverlap();
    }
}

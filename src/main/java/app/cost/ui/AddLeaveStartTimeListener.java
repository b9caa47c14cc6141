package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the picked start time as millis, as a minute-precision display string and as a
 * seconds-precision string, then clears the end time so it cannot precede the new start.
 */
public class AddLeaveStartTimeListener implements TimeDialog.DateSelectListener {
    public final AddLeaveAdapter adapterHost;

    public AddLeaveStartTimeListener(AddLeaveAdapter adapter) {
        this.adapterHost = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if (AddLeaveActivity.getStartItem(adapterHost.activity) != null) {
            AddLeaveActivity.getStartItem(adapterHost.activity).setTime(date.getTime());
            AddLeaveActivity.getStartItem(adapterHost.activity).setValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            AddLeaveActivity.getStartItem(adapterHost.activity).setValue2(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // A new start time clears the end time
        if (AddLeaveActivity.getEndItem(adapterHost.activity) != null) {
            AddLeaveActivity.getEndItem(adapterHost.activity).setTime(0L);
            AddLeaveActivity.getEndItem(adapterHost.activity).setValue("");
            AddLeaveActivity.getEndItem(adapterHost.activity).setValue2("");
        }
        // Both notify calls dereference the start and end items without the null checks used
        // above, so both items must exist.
        adapterHost.notifyItemChanged(AddLeaveActivity.getStartItem(adapterHost.activity).getPosition());
        adapterHost.notifyItemChanged(AddLeaveActivity.getEndItem(adapterHost.activity).getPosition());
    }
}

package app.cost.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the picked end time as millis plus minute and second strings, redraws its row, then lets
 * the activity react to the change.
 */
public class AddLeaveEndTimeListener implements TimeDialog.DateSelectListener {
    public final AddLeaveAdapter adapterHost;

    public AddLeaveEndTimeListener(AddLeaveAdapter adapter) {
        this.adapterHost = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if (AddLeaveActivity.getEndItem(adapterHost.activity) != null) {
            AddLeaveActivity.getEndItem(adapterHost.activity).setTime(date.getTime());
            AddLeaveActivity.getEndItem(adapterHost.activity).setValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            AddLeaveActivity.getEndItem(adapterHost.activity).setValue2(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // The end item is dereferenced here without a null check, so it must exist.
        adapterHost.notifyItemChanged(AddLeaveActivity.getEndItem(adapterHost.activity).getPosition());
        AddLeaveActivity.onEndTimeChanged(adapterHost.activity);
    }
}

/*
 * Receives the time picked in a TimeDialog for a time-range row and stores it on that row's bean
 * as the end time in epoch milliseconds. It then rebinds only the row at the position captured
 * when the listener was created.
 */
package app.attendance.ui;

import com.gallelia.site.bean.CreateAttendanceBean;
import com.gallelia.site.dialog.TimeDialog;

import java.util.Date;

public class AttendanceEndTimeListener implements TimeDialog.DateSelectListener {
    public final AttendanceSetAdapter adapter;
    public final CreateAttendanceBean bean;
    public final int position;

    public AttendanceEndTimeListener(AttendanceSetAdapter adapter, CreateAttendanceBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onDateSelected(Date date) {
        bean.setEndTime(date.getTime());
        adapter.notifyItemChanged(position);
    }
}

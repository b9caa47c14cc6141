/*
 * Maps a menu pick on the punch clock screen to an action. Position 0 opens the day report screen,
 * position 1 calls the activity's openAttendance, and any other position does nothing.
 */
package app.attendance.ui;

import android.content.Intent;

import com.gallelia.site.activity.office.DayReportActivity;
import com.gallelia.site.activity.office.PunchClockActivity;

import app.ui.dialog.StringPickerDialog;

public class PunchClockMenuListener implements StringPickerDialog.OnItemSelectedListener2 {
    public final PunchClockActivity activity;

    public PunchClockMenuListener(PunchClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0:
                // The intent is built from the context the activity exposes through its static
                // getter.
                activity.startActivity(new Intent(PunchClockActivity.getContext(activity), DayReportActivity.class));
                break;
            case 1:
                PunchClockActivity.openAttendance(activity);
                break;
        }
    }
}

/*
 * Debounced click handler that opens the settings screen with the list screen's type and a null
 * id. It makes the same call as the list adapter's row tap, but with no existing entry chosen.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.AttendanceListActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity;

public class AttendanceListClickListener extends DebouncingOnClickListener {

    public final AttendanceListActivity activity;

    public AttendanceListClickListener(AttendanceListActivity target) {
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.startActivity(AttendanceSetActivity.createIntent(activity, AttendanceListActivity.getType(activity),null));
    }

}

/*
 * Debounced click handler on the settings screen that passes the clicked view to the activity's
 * onClickView. The activity decides what to do from the view it receives.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity_ViewBinding;

public class AttendanceSetClickListener extends DebouncingOnClickListener {

    public final AttendanceSetActivity_ViewBinding binding;
    public final AttendanceSetActivity activity;

    public AttendanceSetClickListener(AttendanceSetActivity_ViewBinding binding, AttendanceSetActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }

}

/*
 * Debounced click handler on the people screen that forwards a click to the activity's no-argument
 * onClick. The tapped view is not passed on, so the activity cannot tell from this call which view
 * fired it.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.AttendancePeopleActivity;
import com.gallelia.site.activity.office.AttendancePeopleActivity_ViewBinding;

public class AttendancePeopleClickListener extends DebouncingOnClickListener {

    public final AttendancePeopleActivity_ViewBinding binding;
    public final AttendancePeopleActivity activity;

    public AttendancePeopleClickListener(AttendancePeopleActivity_ViewBinding binding, AttendancePeopleActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }

}

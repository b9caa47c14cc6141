/*
 * Second debounced click handler for the attendance details screen, with the same behavior as the
 * first. A click that passes the ButterKnife debounce gate is handed unchanged to the activity's
 * onClickView.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.activity.office.AttendDetailsActivity_ViewBinding;

public class AttendDetailsSecondClickListener extends DebouncingOnClickListener {
    public final AttendDetailsActivity_ViewBinding binding;
    public final AttendDetailsActivity activity;

    public AttendDetailsSecondClickListener(AttendDetailsActivity_ViewBinding binding, AttendDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}

/*
 * Forwards each click that passes Butter Knife's debouncing to the day report activity's
 * onClickView. The clicked view is passed along so the activity can tell which control was
 * pressed.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.DayReportActivity;
import com.gallelia.site.activity.office.DayReportActivity_ViewBinding;

public class DayReportClickListener extends DebouncingOnClickListener {

    public final DayReportActivity_ViewBinding binding;

    public final DayReportActivity activity;
    public DayReportClickListener(DayReportActivity_ViewBinding binding, DayReportActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}

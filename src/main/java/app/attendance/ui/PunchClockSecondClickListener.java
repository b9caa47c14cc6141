/*
 * Debounced click handler for the punch clock screen. Once a click passes the ButterKnife base
 * class's gate, the view goes to the activity's onViewClicked.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.activity.office.PunchClockActivity_ViewBinding;

public class PunchClockSecondClickListener extends DebouncingOnClickListener {
    public final PunchClockActivity_ViewBinding binding;
    public final PunchClockActivity activity;

    public PunchClockSecondClickListener(PunchClockActivity_ViewBinding binding, PunchClockActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

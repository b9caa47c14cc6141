/*
 * Debounced click listener for the report details screen; each accepted tap calls the activity's
 * onClickView, which takes no view, so every bound view gets the same action.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.ReportDetailsActivity;
import com.gallelia.site.activity.project.ReportDetailsActivity_ViewBinding;

public class ReportDetailsClickListener extends DebouncingOnClickListener {
    public final ReportDetailsActivity_ViewBinding binding;
    public final ReportDetailsActivity  activity;

    public ReportDetailsClickListener(ReportDetailsActivity_ViewBinding binding, ReportDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClickView();
    }
}

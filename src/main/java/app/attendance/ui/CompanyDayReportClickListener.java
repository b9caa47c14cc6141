/*
 * Debounced click handler for the company day report screen that hands the clicked view to the
 * activity's onClickView. The activity picks the action from that view.
 */
package app.attendance.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.activity.office.CompanyDayReportActivity_ViewBinding;

public class CompanyDayReportClickListener extends DebouncingOnClickListener {

    public final CompanyDayReportActivity_ViewBinding binding;
    public final CompanyDayReportActivity activity;

    public CompanyDayReportClickListener(CompanyDayReportActivity_ViewBinding binding, CompanyDayReportActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }

}

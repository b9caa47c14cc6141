/*
 * Grid layout manager for the day report screen that takes its span count from the caller. It
 * reports that it cannot scroll vertically, so the grid it lays out does not scroll vertically on
 * its own.
 */
package app.attendance.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.activity.office.CompanyDayReportActivity;

public class CompanyDayReportLayoutManager extends GridLayoutManager {

    public final CompanyDayReportActivity activity;

    public CompanyDayReportLayoutManager(CompanyDayReportActivity activity, Context context, int spaceCount) {
        super(context, spaceCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Sets grid spans for the monthly statistics list. Type 0 count cells take one span and every
 * other row takes four, which fills a whole row when the grid has four columns.
 */
package app.attendance.ui;

import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.activity.office.MonthlyReportActivity;

public class MonthAttendSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MonthlyReportActivity activity;

    public MonthAttendSpanSizeLookup(MonthlyReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.attendList.get(position).getType() != 0 ? 4: 1;
    }
}

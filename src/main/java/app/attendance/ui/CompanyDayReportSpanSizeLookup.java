/*
 * Sizes the cells of the day report grid from the activity's moneyItems. Type 0 count cells take
 * one span and every other type takes four, so with a span count of four, titles and dividers fill
 * a row while counts sit four to a row.
 */
package app.attendance.ui;

import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.bean.AttendMoneyBean;

public class CompanyDayReportSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CompanyDayReportActivity activity;

    public CompanyDayReportSpanSizeLookup(CompanyDayReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.moneyItems.get(position).getType() == 0)
            return 1;
        else
            return 4;
    }
}

/*
 * A grid layout manager, with its span count given at construction, that refuses vertical
 * scrolling, so the list it lays out never scrolls on its own. It also keeps a reference to the
 * monthly report activity.
 */
package app.attendance.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.gallelia.site.activity.office.MonthlyReportActivity;

public class NonScrollGridLayoutManager extends GridLayoutManager {

    public final MonthlyReportActivity activity;
    public NonScrollGridLayoutManager(MonthlyReportActivity activity, Context context, int count) {
        super(context,count);
        this.activity = activity;
    }
    /**
     * 禁止 recycleView 滚动
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Renders the month calendar of the company day report from the activity's calendarDays list,
 * where type 1 beans are title cells and every other type is a day cell. Tapping a cell stores its
 * day on the activity and asks the activity to load that day's report. It then moves the selection
 * highlight to the tapped cell, so the selection is kept on the beans.
 */
package app.attendance.ui;

import com.gallelia.site.R;
import android.content.Context;

import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.bean.MyCalendarBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class CompanyDayReportCalendarAdapter extends MultiTypeAdapter {

    public final CompanyDayReportActivity activity;
    public CompanyDayReportCalendarAdapter(CompanyDayReportActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1)
            return R.layout.item_calendar_title;
        return R.layout.item_calendar_day;
    }

    @Override
    public int getItemType(int position) {
        return activity.calendarDays.get(position).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        MyCalendarBean bean = activity.calendarDays.get(position);
        if (bean.getType() == 1)
        {
            viewHolder.setText(R.id.tv_title, bean.getValue());
        }
        else
        {
            // A day of zero or less hides the cell layout while the cell keeps its slot in the
            // grid.
            viewHolder.setVisible(R.id.layout,bean.getDay() > 0);
            viewHolder.setVisible(R.id.iv_abnormal,bean.isAbnormal());
            // Days below 10 get a leading zero, so 7 shows as 07 and 12 stays 12.
            viewHolder.setText(R.id.tv_day,bean.getDay() < 10?("0" + bean.getDay()):String.valueOf(bean.getDay()));
            viewHolder.setItemListener(this);
            viewHolder.findView(R.id.layout).setSelected(bean.isSelect());
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        MyCalendarBean bean = activity.calendarDays.get(position);
        activity.day = bean.getDay();
        activity.requestReport();
        // Every bean's select flag is cleared except the tapped one. The whole grid is then
        // rebound, so the old highlight is removed as well.
        for (int index = 0;index < activity.calendarDays.size();index ++)
        {
            activity.calendarDays.get(index).setSelect(index == position);
        }
        notifyDataSetChanged();
    }
}

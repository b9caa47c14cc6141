/*
 * Shows a month calendar grid for the day report screen, reading every cell from the activity's
 * calendarList rather than from the list passed to the constructor. Items of type 1 are title rows
 * bound to a title layout. Every other type is a day cell: its number is zero-padded, its checked
 * states mark real days and abnormal days, and its selection flag drives the selected look.
 * Tapping a day with a positive number asks the activity for that day's detail and moves the
 * single selection to the tapped cell.
 */
package app.attendance.ui;

import android.content.Context;
import android.view.View;

import com.gallelia.site.R;
import com.gallelia.site.activity.office.DayReportActivity;
import com.gallelia.site.bean.MyCalendarBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * 日历
 */
public class DayCalendarAdapter extends MultiTypeAdapter {

    public final DayReportActivity activity;

    public DayCalendarAdapter(DayReportActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return activity.calendarList.get(position).getType();
    }

    @Override
    public int getLayoutId(int type) {
        // 1 为标题行
        return (type == 1) ? R.layout.item_my_calendar_title_h :
                R.layout.item_my_calendar_atom_h;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        MyCalendarBean calendarBean = activity.calendarList.get(position);
        int type = calendarBean.getType();
        if (type == 1) {
            holder.setText(R.id.tv_title, calendarBean.getValue());
        } else {
            // Cells whose day is zero or below count as padding, so they stay unchecked here and
            // taps on them are ignored in onItemClick.
            holder.setChecked(R.id.rl_my_calendar_wrap, calendarBean.getDay() > 0);
            // 异常
            holder.setChecked(R.id.tv_calendar_abnormal, calendarBean.isAbnormal());
            // Pads single-digit days so that 7 shows as "07" while 12 stays "12".
            holder.setText(R.id.tv_calendar, calendarBean.getDay() < 10 ? "0" + calendarBean
                    .getDay() : String.valueOf(calendarBean.getDay()));
            holder.setItemListener(this);
            View view = holder.findView(R.id.rl_my_calendar_wrap);
            view.setSelected(calendarBean.isSelect());
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        MyCalendarBean calendarBean = activity.calendarList.get(position);
        if (calendarBean.getDay() <= 0) {
            return;
        }
        activity.requestDayDetail(activity.year, activity.month, calendarBean.getDay());
        // Clears the flag on every other cell so exactly one cell is selected.
        // notifyDataSetChanged then rebinds all cells, so onBindViewHolder applies the new
        // selected state.
        for (int i = 0; i < activity.calendarList.size(); i++) {
            activity.calendarList.get(i).setSelect(position == i);
        }
        notifyDataSetChanged();
    }
}

/*
 * Lists one person's attendance records, showing a formatted time and a status text for each.
 * Every row is taken from the activity's list through ParsonDetailsActivity.getAttendList rather
 * than from the list given to the constructor. Tapping a row opens the day report for that
 * record's user and time, with the last flag set to false.
 */
package app.attendance.ui;

import android.content.Context;

import com.gallelia.site.R;
import com.gallelia.site.activity.office.DayReportActivity;
import com.gallelia.site.activity.office.ParsonDetailsActivity;
import com.gallelia.site.bean.AttendDetailsBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

/**
 * 个人考勤详情
 */
public class ParsonDetailsAdapter extends BaseRecyclerAdapter {

    public final ParsonDetailsActivity activity;

    public ParsonDetailsAdapter(ParsonDetailsActivity activity, Context context, int layoutId,
            List data) {
        super(context,layoutId,data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        AttendDetailsBean bean = ParsonDetailsActivity.getAttendList(activity).get(position);
        holder.setText(R.id.tv_time, DateFormatUtil.format(bean.getTime()));
        holder.setText(R.id.tv_attend_details_msg, bean.getShow());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        AttendDetailsBean bean = ParsonDetailsActivity.getAttendList(activity).get(position);
        // The record's raw time value is passed on here; DateFormatUtil is used only for the
        // displayed text.
        activity.startActivity(DayReportActivity.newIntent(context, bean.getUserId(), bean.getTime(),
                false));
    }
}

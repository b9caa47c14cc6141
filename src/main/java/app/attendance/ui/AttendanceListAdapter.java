/*
 * Lists existing attendance entries for one list screen, showing each bean's title and week text,
 * and opens the settings screen for a tapped entry. Rows are read through static accessors on the
 * activity rather than from the adapter's own data argument. The type passed to the settings
 * screen is the list screen's type, not one stored in the bean, and the bean supplies only the id.
 */
package app.attendance.ui;

import com.gallelia.site.R;
import android.content.Context;

import com.gallelia.site.activity.office.AttendanceListActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.bean.AttendanceListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AttendanceListAdapter extends BaseRecyclerAdapter {
    public final AttendanceListActivity activity;
    public AttendanceListAdapter(AttendanceListActivity activity, Context context, int layoutId, List mData) {
        super(context,layoutId, mData);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        final AttendanceListBean bean = AttendanceListActivity.getItems(activity).get(position);
        viewHolder.setText(R.id.tv_title,bean.getTitle());
        viewHolder.setText(R.id.tv_time,bean.getWeek());
        viewHolder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        AttendanceListBean bean = AttendanceListActivity.getItems(activity).get(position);
        activity.startActivity(AttendanceSetActivity.createIntent(context, AttendanceListActivity.getType(activity),bean.getId()));
    }
}

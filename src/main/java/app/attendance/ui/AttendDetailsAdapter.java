/*
 * Binds each attendance detail row to a name avatar and three text fields, and opens a per-person
 * detail screen when a row is tapped. Rows are read by position from the activity's items list, so
 * that list must hold an entry for every position the base adapter reports.
 */
package app.attendance.ui;

import com.gallelia.site.R;
import android.content.Context;

import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.activity.office.ParsonDetailsActivity;
import com.gallelia.site.bean.AttendDetailsBean;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AttendDetailsAdapter extends BaseRecyclerAdapter {

    public final AttendDetailsActivity activity;

    public AttendDetailsAdapter(AttendDetailsActivity activity, Context context, int id, List datas) {
        super(context, id, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The row is looked up in the activity's list by the bound position. Its full name feeds
        // both the NameView avatar and the name text.
        AttendDetailsBean attendDetailsBean = activity.items.get(position);
        NameView headerImg = holder.findView(R.id.view_name);
        headerImg.setName(attendDetailsBean.getFullName());

        holder.setText(R.id.tv_name, attendDetailsBean.getFullName());
        holder.setText(R.id.tv_department, attendDetailsBean.getTitle());
        holder.setText(R.id.tv_status, attendDetailsBean.getShow());
        // Registers this adapter as the row's click target, so a tap reaches onItemClick with that
        // row's position.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        AttendDetailsBean bean = activity.items.get(position);
        // Passes the activity's current select type and day along with the row's user id and name,
        // so the detail screen opens under the same filter. The final argument is null.
        activity.startActivity(ParsonDetailsActivity.newIntent(context, activity.selectType, 8, activity.day, bean.getUserId(), bean.getFullName(), null));
    }
}

/*
 * Renders the attendance home list from the owning activity's items list, where each
 * AttendanceListBean's recyType picks the row. Type 0 is a header showing the current clock time
 * and date, and every other type shows the bean's title. Both binding and clicking look rows up in
 * activity.items by position, so that list must line up with the rows the adapter shows. Tapping a
 * type 1 row opens the settings screen for that bean's id. Types 2 and 3 open the list screen,
 * while type 0 and any other value do nothing.
 */
package app.attendance.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.office.AttendanceActivity;
import com.gallelia.site.activity.office.AttendanceListActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.bean.AttendanceListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class AttendanceActivityAdapter extends MultiTypeAdapter {
    public final AttendanceActivity activity;
    public AttendanceActivityAdapter(AttendanceActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 0 gets the date header layout; every other value, including 1 to 3, uses the
        // ordinary entry layout.
        switch (viewType){
            case 0:
                return R.layout.item_attendance_activity_date;
            default:
                return R.layout.item_attendance_activity;
        }
    }

    @Override
    public int getItemType(int position) {
        return activity.items.get(position).getRecyType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        AttendanceListBean bean = activity.items.get(position);

        switch (bean.getRecyType()){
            case 0:
                // Both strings are taken from the clock when the row is bound, so the text changes
                // only when this row is bound again.
                viewHolder.setText(R.id.tv_time, TimeUtils.getNowString(new SimpleDateFormat("HH：mm：ss")));
                viewHolder.setText(R.id.tv_date,TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd EEEE")));
                break;
            default:
                ((TextView) viewHolder.findView(R.id.tv_attend)).setText(bean.getTitle());
                // Header rows register no item listener here; only entry rows do.
                viewHolder.setItemListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        AttendanceListBean bean = activity.items.get(position);
        switch (bean.getRecyType()){
            case 1:
                // The recyType, always 1 in this branch, goes to createIntent as the mode together
                // with the bean's id.
                activity.startActivity(AttendanceSetActivity.createIntent(context,bean.getRecyType(),bean.getId()));
                break;
            case 2:
            case 3:
                Intent intent = new Intent(context, AttendanceListActivity.class);
                // Types 2 and 3 open the same screen, and the row type travels as the plateType
                // extra, the only thing that separates the two cases here.
                intent.putExtra("plateType",bean.getRecyType());
                activity.startActivity(intent);
                break;
            case 0:
            default:
                break;
        }

    }
}

/*
 * Shows users that can be picked for attendance, each with a name view, a name label and a circle
 * icon that reflects the bean's selectType. Tapping a row toggles the selection in place on the
 * bean held in the activity's user list, then rebinds that one row. The selection state therefore
 * lives on the beans, not in the adapter.
 */
package app.attendance.ui;

import com.gallelia.site.R;
import android.content.Context;
import android.widget.ImageView;

import com.gallelia.site.activity.office.AttendancePeopleActivity;
import com.gallelia.site.bean.AttendanceUserBean;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AttendancePeopleAdapter extends BaseRecyclerAdapter {
    public final AttendancePeopleActivity activity;

    public AttendancePeopleAdapter(AttendancePeopleActivity activity, Context context, int layoutId, List mData) {
        super(context,layoutId, mData);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        AttendanceUserBean bean = AttendancePeopleActivity.getUsers(activity).get(position);
        ((NameView)viewHolder.findView(R.id.view_name)).setName(bean.getFullName());
        viewHolder.setText(R.id.tv_name, bean.getFullName());
        ImageView iv_select = viewHolder.findView(R.id.iv_choose);
        // A selectType of -1 shows the disabled icon and 1 the checked icon. Any other value,
        // including 0, shows the unchecked icon.
        switch (bean.getSelectType()){
            case -1:
                iv_select.setImageResource(R.mipmap.choose_circle_ban);
                break;
            case 1:
                iv_select.setImageResource(R.mipmap.choose_circle_on);
                break;
            default:
                iv_select.setImageResource(R.mipmap.choose_circle_off);
        }
        viewHolder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        AttendanceUserBean bean = AttendancePeopleActivity.getUsers(activity).get(position);

        // -1 marks a user that cannot be toggled
        if (bean.getSelectType() == -1)
            return;

        // Any value other than 1 becomes 1, and 1 becomes 0. For example, a user at 0 turns to 1,
        // and a second tap returns it to 0.
        int selectType = 1;
        if (bean.getSelectType() == 1) {
            selectType = 0;
        }
        bean.setSelectType(selectType);
        notifyItemChanged(position);
    }

}

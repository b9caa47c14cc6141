/*
 * Lays out the monthly attendance statistics grid, reading each row from the activity's
 * attendList. Type 0 is a count cell with a number and a label, and it is the only type given a
 * click listener. Type 1 uses a title layout with nothing bound, and type 2 is a section heading.
 * Any other type falls back to the day-title layout. A click opens either a personal detail screen
 * or a per-rule detail screen, chosen by the activity's type field; both receive the activity's
 * month start.
 */
package app.attendance.ui;

import android.content.Context;
import android.text.TextUtils;

import com.gallelia.site.R;
import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.activity.office.MonthlyReportActivity;
import com.gallelia.site.activity.office.ParsonDetailsActivity;
import com.gallelia.site.bean.AttendMoneyBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class MonthAttendAdapter extends MultiTypeAdapter {

    public final MonthlyReportActivity activity;

    public MonthAttendAdapter(MonthlyReportActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return activity.attendList.get(position).getType();
    }

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case 0:
                return R.layout.item_month_statics_atom_g;
            case 1:
                return R.layout.item_month_statics_title;
            case 2:
                return R.layout.item_month_statics_atom_title;
        }
        // Types other than 0, 1 and 2 reach this fallback layout, and onBindViewHolder binds
        // nothing for them.
        return R.layout.item_day_title;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        AttendMoneyBean attendMoneyBean = activity.attendList.get(position);
        int type = attendMoneyBean.getType();
        switch (type) {
            case 0:
                holder.setText(R.id.tv_item_count, String.valueOf(attendMoneyBean.getNum()));
                holder.setText(R.id.tv_item_count_msg, attendMoneyBean.getName());
                holder.setItemListener(this);
                break;
            case 2:
                holder.setText(R.id.tv_title,
                        TextUtils.isEmpty(attendMoneyBean.getName())
                                ? "考勤名称" : attendMoneyBean.getName());
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        AttendMoneyBean attendMoneyBean = activity.attendList.get(position);
        // When the activity's type is 0, the clicked row's data is not used, and the current
        // user's own details open with the fixed arguments 7 and 8. Otherwise the row's rule id,
        // kqzt and name are passed to the detail screen.
        if (activity.type == 0) {
            activity.startActivity(ParsonDetailsActivity.newIntent(context,
                    7, 8,
                    activity.getMonthStart(),
                    activity.user.getId(), activity.user.getFullName(), null));
        } else {
            activity.startActivity(AttendDetailsActivity.createIntent(context, attendMoneyBean
                    .getRuleId(), 7, attendMoneyBean.getKqzt(),
                    attendMoneyBean.getName(), activity.getMonthStart()));
        }
    }
}

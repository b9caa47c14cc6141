/*
 * Lists attendance counts on the company day report from the activity's moneyItems, where type 0
 * beans are count cells, type 1 are dividers and type 2 are titles. Tapping a count cell opens the
 * details screen for that bean's rule and status. The day string for that screen comes from the
 * activity's formatDay.
 */
package app.attendance.ui;

import com.gallelia.site.R;
import android.content.Context;
import android.text.TextUtils;

import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.bean.AttendMoneyBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class CompanyDayReportMoneyAdapter extends MultiTypeAdapter {

    public final CompanyDayReportActivity activity;
    public CompanyDayReportMoneyAdapter(CompanyDayReportActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType)
        {
            case 0:
                return R.layout.item_day_report_money;

            case 1:
                return R.layout.item_form_divider;

            case 2:
                return R.layout.item_day_report_money_title;

            default:
                return R.layout.item_default_blank;
        }
    }

    @Override
    public int getItemType(int position) {
        return activity.moneyItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder vh, int position)
    {
        AttendMoneyBean bean = activity.moneyItems.get(position);
        switch (bean.getType())
        {
            case 0:
                vh.setText(R.id.tv_num,String.valueOf(bean.getNum()));
                vh.setText(R.id.tv_name,bean.getName());
                // Only count cells get an item listener, so dividers and titles do not open
                // details.
                vh.setItemListener(this);
                break;
            case 2:
                // An empty or null name falls back to a fixed title label.
                vh.setText(R.id.tv_title,TextUtils.isEmpty(bean.getName())?"考勤名称":bean.getName());
                break;
            case 1:
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder vh, int position) {
        AttendMoneyBean bean = activity.moneyItems.get(position);

        // Passes the rule id, a fixed 10, the bean's kqzt and name, and the day string to
        // createIntent.
        activity.startActivity(AttendDetailsActivity.createIntent(context,bean.getRuleId(),10,
                bean.getKqzt(),bean.getName(), activity.formatDay()));
    }
}

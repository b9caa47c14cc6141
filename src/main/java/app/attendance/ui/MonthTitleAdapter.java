/*
 * Shows the strip of month tabs at the top of the monthly report, reading each month from the
 * activity's titleList and labelling it with the month number followed by "月". A tap loads data
 * for the activity's year and the tapped month, then marks only that tab as selected. It then
 * rebinds the strip so the selected state shows, and scrolls the activity's recycler view to the
 * tapped tab.
 */
package app.attendance.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.office.MonthlyReportActivity;
import com.gallelia.site.bean.TitleMonthBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 顶部 月统计
 */
public class MonthTitleAdapter extends BaseRecyclerAdapter{

    public final MonthlyReportActivity activity;

    public MonthTitleAdapter(MonthlyReportActivity activity, Context context, int layoutId, List
            data) {
        super(context,layoutId,data);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        TitleMonthBean titleMonthBean = activity.titleList.get(position);
        TextView tvMonth = holder.findView(R.id.tv_month);
        tvMonth.setText(titleMonthBean.getMonth() + "月");
        tvMonth.setSelected(titleMonthBean.isSelect());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        activity.requestData(activity.year, activity.titleList.get(position).getMonth());
        // Clears the flag on every other tab so only the tapped one stays selected.
        // notifyDataSetChanged below makes onBindViewHolder redraw each tab with its new state.
        for (int i = 0; i < activity.titleList.size(); i++) {
            if (i == position) {
                activity.titleList.get(i).setSelect(true);
            } else {
                activity.titleList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
        activity.layoutManager.smoothScrollToPosition(activity.recyclerView, new RecyclerView.State(), position);
    }
}

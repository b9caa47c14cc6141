/*
 * Recycler adapter for the cost statistics list. Each row shows an entry's full name and money
 * string, and tapping a row opens the detail screen for that entry's id under the activity's plate
 * type.
 */
package app.cost.ui;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.cost.CostStatisticsActivity;
import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.gallelia.site.bean.StatisticsListBean;

import java.util.List;

public class CostStatisticsAdapter extends BaseRecyclerAdapter {
    public final CostStatisticsActivity activity;

    public CostStatisticsAdapter(CostStatisticsActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Rows are read by position from the activity's statistics list rather than from the data
        // handed to the constructor, so both must describe the same rows.
        StatisticsListBean bean = CostStatisticsActivity.getStatisticsList(activity).get(position);
        holder.setText(R.id.item_name, bean.getFullName());
        holder.setText(R.id.item_text2, bean.getMoneyStr());
        // The adapter registers itself as the row's item listener on every bind, and onItemClick
        // below handles those taps.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        StatisticsListBean bean = CostStatisticsActivity.getStatisticsList(activity).get(position);
        // The intent is built with the adapter's inherited context but started from the activity.
        activity.startActivity(StatisticsDetailedActivity.newIntent(context,
                CostStatisticsActivity.getPlateType(activity), bean.getId()));
    }
}

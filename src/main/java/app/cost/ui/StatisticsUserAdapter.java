/*
 * Binds each row of the detailed-statistics list to one user entry from the activity's user list,
 * filling title, cost, date and content text views.
 */
package app.cost.ui;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.gallelia.site.bean.StatisticsUserBean;

import java.util.List;

public class StatisticsUserAdapter extends BaseRecyclerAdapter {
    public final StatisticsDetailedActivity activity;
    
    public StatisticsUserAdapter(StatisticsDetailedActivity activity, Context context, int itemLayoutId, List mDatas) {
        super(context, itemLayoutId, mDatas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The position indexes the activity's user list rather than the list given to the base
        // class, so the two lists must hold the same entries in the same order.
        StatisticsUserBean item = (StatisticsUserBean) StatisticsDetailedActivity.getUserList(activity).get(position);
        holder.setText(R.id.title, item.getTitle());
        // The cost view shows the money string exactly as the bean already formats it.
        holder.setText(R.id.cost, item.getMoneyStr());
        holder.setText(R.id.date, item.getTime());
        holder.setText(R.id.pro, item.getContent());
    }
}

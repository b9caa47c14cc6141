/*
 * Binds each LeaveListBean from the fragment's list. Each row shows a title and time line that
 * depend on the plate type, hides the amount view, and shows a status badge styled by the bean's
 * status code. Tapping a row opens ApplyDetailsActivity for the bean's id with the fragment's
 * plate type.
 */
package app.ui.cost;

import com.gallelia.site.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.bean.LeaveListBean;
import com.gallelia.site.fragment.cost.LeaveListFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

public class LeaveListAdapter extends BaseRecyclerAdapter {

    public final LeaveListFragment fragment;

    public LeaveListAdapter(LeaveListFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        LeaveListBean bean = (LeaveListBean)LeaveListFragment.getItems(fragment).get(position);
        // Plate type 3 shows the bean's own name as the title. Any other plate type builds the
        // title from the full name plus a fixed suffix.
        if(LeaveListFragment.getPlateType(fragment) == 3) {
            holder.setText(R.id.tv_typename, bean.getName());
        }else {
            holder.setText(R.id.tv_typename, bean.getFullName() + "的" + "加班申请");
        }
        // Plate types 3 and 4 give different time-line prefixes, and any other plate type gives
        // none.
        String type =
                LeaveListFragment.getPlateType(fragment) == 3 ? "请假" :
                (LeaveListFragment.getPlateType(fragment) == 4 ? "加班" : "");
        // The shared row layout holds an amount view, which these rows hide.
        holder.hide(R.id.tv_money);
        holder.setText(R.id.tv_time, type + "时间：" + DateFormatUtil.formatDate(bean.getTime()));
        TextView tv_state = holder.findView(R.id.tv_status);
        // Codes 2, 3 and 4 get their own style, and every other code shows as pending.
        switch (bean.getExStatus()) {
            case 2:
                tv_state.setText("已通过");
                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_status_ytgt));
                tv_state.setBackgroundResource(R.drawable.bg_apply_state_passed);
                break;
            case 3:
                tv_state.setText("已拒绝");
                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_status_yjjt));
                tv_state.setBackgroundResource(R.drawable.bg_apply_state_refused);
                break;
            case 4:
                tv_state.setText("已撤销");
                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_status_ycxt));
                tv_state.setBackgroundResource(R.drawable.bg_apply_state_revoked);
                break;
            default:
                tv_state.setText("审批中");
                tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_status_spzt));
                tv_state.setBackgroundResource(R.drawable.bg_apply_state_pending);
        }
        holder.setItemListener(this);
    }
    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        LeaveListBean bean = (LeaveListBean)LeaveListFragment.getItems(fragment).get(position);
        // Opens the details screen for the tapped bean with the current plate type.
        fragment.startActivity(ApplyDetailsActivity.newIntent(context, LeaveListFragment.getPlateType(fragment), bean.getId()));
    }

}

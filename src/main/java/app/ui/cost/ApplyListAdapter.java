/*
 * Binds each CostTypeBean from the fragment's list. Every row shows a title and amount and time
 * lines whose labels depend on the fragment's plate type. A status badge takes its text, color and
 * background from the bean's status code. Tapping a row opens ApplyDetailsActivity for that bean's
 * id with the same plate type.
 */
package app.ui.cost;

import com.gallelia.site.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.fragment.cost.ApplyListFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

public class ApplyListAdapter extends BaseRecyclerAdapter {
    public final ApplyListFragment fragment;

    public ApplyListAdapter(ApplyListFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        CostTypeBean bean = (CostTypeBean) ApplyListFragment.getItems(fragment).get(position);
        holder.setText(R.id.tv_typename, bean.getTitle());
        // Plate types 1 and 2 pick different label prefixes for the amount and time lines. Any
        // other plate type leaves both prefixes empty, so each line starts with its fixed label
        // alone.
        String type = ApplyListFragment.getPlateType(fragment) == 1 ? "借款" : (ApplyListFragment.getPlateType(fragment) == 2 ? "报销" : "");
        String type2 = ApplyListFragment.getPlateType(fragment) == 1 ? "申请" : (ApplyListFragment.getPlateType(fragment) == 2 ? "报销" : "");
        holder.setText(R.id.tv_money, type + "金额（元）：" + bean.getMoneyStr());
        holder.setText(R.id.tv_time, type2 + "时间：" +  DateFormatUtil.formatDate(bean.getTime()));
        TextView tv_state = holder.findView(R.id.tv_status);
        // Codes 2, 3 and 4 each get their own label, color and background. Every other code,
        // including unknown ones, falls into the pending style.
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
        // Makes the whole row deliver taps to onItemClick.
        holder.setItemListener(this);
    }
    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        CostTypeBean bean = (CostTypeBean) ApplyListFragment.getItems(fragment).get(position);
        // The bean is read again at the tapped position, and its id plus the plate type go to the
        // details screen.
        fragment.startActivity(ApplyDetailsActivity.newIntent(context, ApplyListFragment.getPlateType(fragment), bean.getId()));
    }
}

/*
 * Renders ChooseCostActivity's cost records as a checklist. Each row shows the title, the loan
 * amount in yuan, the formatted application time, a status badge chosen from the exStatus code,
 * and a selection icon. A tap flips the record's select flag and updates only that row's icon.
 * Selection state therefore lives on the CostTypeBean objects in the list shared with the
 * activity.
 */
package app.callback;

import com.gallelia.site.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.site.activity.ChooseCostActivity;
import com.gallelia.site.bean.CostTypeBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

public class ChooseCostAdapter extends BaseRecyclerAdapter {

    public final ChooseCostActivity activity;

    public ChooseCostAdapter(ChooseCostActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        // Records come from getCostTypes(activity) by position, so that list's order fixes which
        // row shows which record.
        CostTypeBean bean = ChooseCostActivity.getCostTypes(activity).get(position);
        holder.setText(R.id.tv_typename, bean.getTitle());
        holder.setText(R.id.tv_money, "借款金额（元）：" + bean.getMoneyStr());
        holder.setText(R.id.tv_time, "申请时间：" + DateFormatUtil.formatDate(bean.getTime()));
        TextView applyStatus = holder.findView(R.id.tv_status);
        // Code 2 shows approved, 3 rejected and 4 revoked. Every other value, for example 0 or 1,
        // falls to the default and shows pending approval, with the pending colour and background.
        switch (bean.getExStatus()) {
            case 2: {
                applyStatus.setText("已通过");
                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_ytgt));
                applyStatus.setBackgroundResource(R.drawable.bg_apply_state_passed);
                break;
            }
            case 3: {
                applyStatus.setText("已拒绝");
                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_yjjt));
                applyStatus.setBackgroundResource(R.drawable.bg_apply_state_refused);
                break;
            }
            case 4: {
                applyStatus.setText("已撤销");
                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_ycxt));
                applyStatus.setBackgroundResource(R.drawable.bg_apply_state_revoked);
                break;
            }
            default: {
                applyStatus.setText("审批中");
                applyStatus.setTextColor(ContextCompat.getColor(context, R.color.color_status_spzt));
                applyStatus.setBackgroundResource(R.drawable.bg_apply_state_pending);
                break;
            }
        }
        ImageView chooseImv = holder.findView(R.id.iv_select);
        // The icon is made visible and its selected state is reset from the bean on every bind, so
        // a recycled row never keeps another record's check mark.
        chooseImv.setVisibility(View.VISIBLE);
        chooseImv.setSelected(bean.isSelect());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        CostTypeBean bean = ChooseCostActivity.getCostTypes(activity).get(position);
        // Toggles in place and sets the icon directly instead of rebinding. For example, a
        // selected row becomes unselected and its icon clears at once.
        bean.setSelect(!bean.isSelect());
        ImageView chooseImv = holder.findView(R.id.iv_select);
        chooseImv.setSelected(bean.isSelect());
    }

}

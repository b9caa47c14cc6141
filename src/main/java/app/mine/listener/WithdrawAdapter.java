/*
 * Shows the withdrawal record list from the activity's items. A bean whose recycler type is 1 gets
 * the record layout. Any other value gets the empty-list layout, which binds nothing. A record
 * shows its channel title, time, amount and a status, and the status sets both its color and
 * whether the remark is shown.
 */
package app.mine.listener;

import com.gallelia.site.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.activity.mine.WithdrawActivity;
import com.gallelia.site.bean.BonusWithdrawBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class WithdrawAdapter extends MultiTypeAdapter {

    public final WithdrawActivity activity;

    public WithdrawAdapter(WithdrawActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        BonusWithdrawBean bean = activity.items.get(position);
        return bean.getRecyType();
    }

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case 1:
                return R.layout.item_withdraw_record;
            default:
                return R.layout.item_list_empty;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BonusWithdrawBean bean = activity.items.get(position);
        int itemType = getItemType(position);
        switch (itemType) {
            case 1:
                // Type 1 gets one channel title. Every other value, including unexpected ones,
                // gets the second title.
                if (bean.getType() == 1)
                    holder.setText(R.id.tv_title, "微信提现");
                else
                    holder.setText(R.id.tv_title, "支付宝提现");
                holder.setText(R.id.tv_time, bean.getTime());
                // The amount is shown with a minus sign prefixed to the bean's money text, in red.
                holder.setTextWithColor(R.id.tv_money, "-" + bean.getMoney(), R.color.color_rad);

                TextView remark = holder.findView(R.id.tv_tpis);
                // Status 2 shows the done label and 3 the failed label with the remark. Any other
                // value shows the in-progress label. The remark's visibility is set in every
                // branch so a recycled row from a failed record does not keep showing it.
                if (bean.getWithdrawStatus() == 2) {
                    holder.setTextWithColor(R.id.tv_status, "已提现", R.color.theme_color_blue);
                    remark.setVisibility(View.GONE);
                } else if (bean.getWithdrawStatus() == 3) {
                    holder.setTextWithColor(R.id.tv_status, "提现失败", R.color.color_rad);
                    remark.setVisibility(View.VISIBLE);
                    remark.setText(bean.getRemark());
                } else {
                    holder.setTextWithColor(R.id.tv_status, "提现中", R.color.theme_color_gray_blue);
                    remark.setVisibility(View.GONE);
                }
                break;
        }
    }

}

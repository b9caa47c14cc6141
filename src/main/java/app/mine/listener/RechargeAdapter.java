/*
 * Drives the recharge form as one grid list whose rows come from the activity's beans list. Each
 * bean's type picks the layout: 1 money text, 2 amount card, 3 title, 4 payment method, 5 amount
 * input, 7 confirm button, and any other type a blank row. Tapping an amount card or a payment
 * method makes it the only selected one of its type. Choosing the custom amount card inserts the
 * input row, and choosing a fixed amount removes it. The confirm button hands control to the
 * activity's submit.
 */
package app.mine.listener;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.bean.RechargeBean;
import com.gallelia.site.R;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class RechargeAdapter extends MultiTypeAdapter {

    public final RechargeActivity activity;

    public RechargeAdapter(RechargeActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // The item type is the bean's own type field, the same number getLayoutId and
        // onBindViewHolder switch on.
        RechargeBean bean = activity.beans.get(position);
        return bean.getType();
    }

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case 1:
                return R.layout.item_recharge_money;
            case 2:
                return R.layout.item_recharge_card;
            case 3:
                return R.layout.item_recharge_title;
            case 4:
                return R.layout.item_recharge_pay_way;
            case 5:
                return R.layout.item_recharge_edit;
            case 7:
                return R.layout.item_form_button;
            default:
                return R.layout.item_default_blank;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        RechargeBean bean = activity.beans.get(position);
        int itemType = getItemType(position);
        switch (itemType) {
            case 1:
                // Type 1 rows only show the activity's money text.
                holder.setText(R.id.tv_money, activity.money);
                break;
            case 2:
                TextView recharge_money = holder.findView(R.id.tv_money);
                TextView recharge_unit = holder.findView(R.id.tv_t1);

                // A negative amount marks the custom amount option
                if (bean.getMoney() < 0) {
                    recharge_unit.setText("自定义金额");
                    recharge_money.setVisibility(View.GONE);
                } else {
                    recharge_unit.setText("￥");
                    recharge_money.setText(bean.getMoneyStr());
                    recharge_money.setVisibility(View.VISIBLE);

                }

                // Colors are set on every bind, in both branches, so a recycled card never keeps
                // the look of an earlier selection. Selected cards get the blue background with
                // white text, and unselected ones are white with dark blue text.
                CardView cardView = holder.findView(R.id.card_view);
                int white = ContextCompat.getColor(context, R.color.white);
                int mainColor = ContextCompat.getColor(context, R.color.theme_color_dark_blue);
                if (bean.isClick()) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.theme_color_blue));
                    recharge_money.setTextColor(white);
                    recharge_unit.setTextColor(white);
                } else {
                    cardView.setCardBackgroundColor(white);
                    recharge_money.setTextColor(mainColor);
                    recharge_unit.setTextColor(mainColor);
                }
                // Only amount cards, payment methods and the confirm button register for clicks,
                // so other rows ignore taps.
                holder.setItemListener(this);
                break;
            case 3:
                TextView tip_tv = holder.findView(R.id.tv_title);
                // The cast only works if the title view is the row's root, whose params the grid
                // manager created. The title gets the large spacing above and the small spacing
                // below.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) tip_tv.getLayoutParams();
                layoutParams.setMargins(0, activity.spacingLarge, 0, activity.spacingSmall);
                tip_tv.setLayoutParams(layoutParams);
                break;
            case 4:
                holder.setImageResource(R.id.iv_img, bean.getIcon());
                holder.setText(R.id.tv_content, bean.getPayName());
                holder.setImageResource(R.id.iv_click, bean.isClick() ? R.mipmap.pay_circle_on : R.mipmap.pay_circle_off);
                holder.setItemListener(this);
                break;
            case 5:
                EditText editText = holder.findView(R.id.et_edit);
                // The bean holds the bound EditText, and each rebind replaces that reference with
                // the view now on screen. The activity's input filters then limit what can be
                // typed.
                bean.setEditText(editText);
                editText.setFilters(activity.inputFilters);
                break;
            case 7:
                holder.setText(R.id.tv_button, "确认支付");
                holder.setItemListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        RechargeBean bean = activity.beans.get(position);
        switch (getItemType(position)) {
            case 2:
                // Single choice among amount cards: every type 2 bean is cleared except the tapped
                // one, compared by identity.
                for (RechargeBean item : activity.beans) {
                    if (item.getType() == 2) {
                        item.setClick(item == bean);
                    }
                }
                // info[0]: current index of the custom input row (negative if absent), info[1]: where to insert it
                int[] info = activity.findSpecialIndexes();
                // Example: with no input row, info is {-1, 5}, and a tap on the custom card
                // inserts customAmountBean at 5. A later tap on a fixed card, with info {5, ...},
                // removes it. Repeated custom taps insert nothing, because info[0] is then not
                // negative.
                if (bean.getMoney() < 0.0d) {
                    if (info[0] < 0) {
                        activity.beans.add(info[1], activity.customAmountBean);
                    }
                } else if (info[0] > -1) {
                    activity.beans.remove(info[0]);
                }
                // A full refresh is needed because the positions after an insert or removal shift.
                notifyDataSetChanged();
                break;
            case 4:
                // Same single-choice rule for payment methods. No rows are added or removed here.
                for (RechargeBean item : activity.beans) {
                    if (item.getType() == 4) {
                        item.setClick(item == bean);
                    }
                }
                notifyDataSetChanged();
                break;
            case 7:
                // The confirm button leaves validation and payment to the activity.
                activity.submit();
                break;
        }
    }
}

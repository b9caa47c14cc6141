/*
 * Binds the wallet screen's list from activity.records. Type 1 is a header with three balances, a
 * filter label and withdraw and top-up buttons; type 2 is a payment record line; type 3 is a
 * load-more footer. The header stores its filter label in activity.balanceView, which
 * WalletStatusCallback rewrites after a filter is picked in the WalletDialog opened here. Button
 * taps return through onClick and start WithdrawalsActivity or RechargeActivity with the real
 * balance.
 */
package app.mine.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.mine.MyWalletActivity;
import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.activity.mine.WithdrawalsActivity;
import com.gallelia.site.bean.PayRecordBean;
import com.gallelia.site.dialog.WalletDialog;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

/**
 * <b>类描述：</b>我的钱包记录列表适配器
 */
public class WalletRecordAdapter extends MultiTypeAdapter{

  /**
   * Records are read from activity.records for both the item type and the binding.
   */
  public final MyWalletActivity activity;

  public WalletRecordAdapter(MyWalletActivity activity, Context context, List list){
    super(context, list);
    this.activity = activity;
  }

  @Override
  public int getItemType(int position){
    // Both the layout and the binding follow each record's getRecyType; a type other than 1, 2 or
    // 3 gets loading_more_view and no binding.
    return activity.records.get(position).getRecyType();
  }

  @Override
  public int getLayoutId(int viewType){
    switch(viewType){
      case 1:
        return R.layout.wallet_head_item;
      case 2:
        return R.layout.activity_wallet_item;
      case 3:
        return R.layout.payrecord_load_more;
    }
    return R.layout.loading_more_view;
  }

  @Override
  public void onBindViewHolder(AdapterViewHolder holder, int position){
    PayRecordBean bean = activity.records.get(position);
    int type = getItemType(position);
    switch(type){
      case 1:
        // This is done before the walletInfo check, so the filter label is wired even before
        // wallet data has loaded.
        activity.balanceView = holder.findView(R.id.capital_status_tv);
        holder.setItemClick(activity.balanceView, this);
        // Without walletInfo, this bind leaves the balances unset and gives the two buttons no
        // click callback.
        if(activity.walletInfo == null){
          return;
        }
        holder.setText(R.id.sum_money_tv, activity.walletInfo.getRealMoney());
        holder.setText(R.id.already_collect_money_tv, activity.walletInfo.getAppMoney());
        holder.setText(R.id.already_take_moeny_tv, activity.walletInfo.getMoney());
        holder.setItemClick(R.id.withdraw_cash_btn, this);
        holder.setItemClick(R.id.top_up_btn, this);
        break;
      case 2:
        holder.setVisible(R.id.item_line, bean.isShowLine());
        holder.setText(R.id.item_title, bean.getTitle());
        holder.setText(R.id.time_tv, bean.getTime());
        // Negative amounts keep their own text in text_normal_color; zero and positive amounts get
        // a "+" prefix and block_details_class_color_1, so 0 shows as "+" followed by its money
        // string.
        holder.setTextWithColor(R.id.item_price_tv,
            bean.getMoney() < 0 ? bean.getMoneyStr() : "+" + bean.getMoneyStr(),
            bean.getMoney() < 0 ? R.color.text_normal_color : R.color.block_details_class_color_1);
        break;
    }
  }

  @Override
  public void onClick(int position, View view){
    int id = view.getId();
    switch(id){
      case R.id.withdraw_cash_btn:
        // walletInfo is read here without a null check; the buttons get their click callback only
        // in a header bind where it was non-null.
        Intent intent1 = new Intent(context, WithdrawalsActivity.class);
        intent1.putExtra("money", activity.walletInfo.getRealMoney());
        activity.startActivity(intent1);
        break;
      case R.id.top_up_btn:
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("money", activity.walletInfo.getRealMoney());
        activity.startActivity(intent);
        break;
      case R.id.capital_status_tv:
        int width = view.getWidth();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float windowWidth = activity.getResources().getDimension(R.dimen.dp_150);
        // The dialog is created on the first tap and reused after that, so there is one per
        // activity.
        if(activity.walletDialog == null){
          activity.walletDialog = new WalletDialog(context, activity.presenter);
        }
        // Opens with the current type preselected, at x 15dp and y 8dp above the label's vertical
        // centre in the window.
        activity.walletDialog
            .showWithSelection(activity.type, SizeUtils.dp2px(15),
                location[1] + view.getHeight() / 2 - SizeUtils.dp2px(8));
        break;
      default:
    }
  }


}

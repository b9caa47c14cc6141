/*
 * Binds the ledger list's header row: three totals from the activity's countBean and a status
 * label whose click opens the capital dialog through LedgerCapitalClick. It stores the bound label
 * in activity.statusView, which LedgerStatusCallback later rewrites when the filter changes.
 */
package app.mine.listener;

import android.content.Context;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.mine.LedgerActivity;

import app.adapter.AdapterViewHolder;
import app.adapter.LedgerAdapter;
import app.callback.ItemClickCallback;
import java.util.List;

public class LedgerHeadAdapter extends LedgerAdapter{

  /**
   * This runs before the constructor body sets activity, which works because LedgerCapitalClick
   * reads owner.activity only when a click arrives.
   */
  public ItemClickCallback clickListener = new LedgerCapitalClick(this);

  public final LedgerActivity activity;

  public LedgerHeadAdapter(LedgerActivity activity, Context context, List list){
    super(context, list);
    this.activity = activity;
  }

  @Override
  public void onBindHeadViewHolder(AdapterViewHolder holder, int position){
    // Until countBean arrives, the header keeps its layout's texts and statusView is not assigned,
    // so code that writes to statusView needs a bind with data first.
    if(activity.countBean == null){
      return;
    }
    holder.setText(R.id.sum_money_tv, activity.countBean.getSumNum());
    holder.setText(R.id.already_collect_money_tv, activity.countBean.getBeingNum());
    holder.setText(R.id.already_take_moeny_tv, activity.countBean.getEndNum());

    // Each header bind replaces this reference, so it always points at the most recently bound
    // label.
    activity.statusView = holder.findView(R.id.capital_status_tv);
    activity.statusView.setText(activity.stateLabel);
    holder.setItemClick(activity.statusView, clickListener);
  }

  @Override
  public int getHeadLayout(){
    return R.layout.activity_ledger_head;
  }
}

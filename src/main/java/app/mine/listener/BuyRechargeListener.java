/*
 * When the recharge dialog reports a recharge request, opens RechargeActivity from the buy screen
 * and passes the wallet's real money as the "money" extra.
 */
package app.mine.listener;

import android.content.Intent;

import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.dialog.RechargeDialog;

public class BuyRechargeListener implements RechargeDialog.OnRechargeListener {

  public final BuyActivity activity;

  public BuyRechargeListener(BuyActivity activity){
    this.activity = activity;
  }

  @Override
  public void onRecharge(){
    Intent intent = new Intent(activity.getContext2(), RechargeActivity.class);
    // With no wallet loaded yet, the activity still opens, just without the "money" extra.
    if(activity.wallet != null){
      intent.putExtra("money", activity.wallet.getRealMoney());
    }
    activity.startActivity(intent);
  }
}

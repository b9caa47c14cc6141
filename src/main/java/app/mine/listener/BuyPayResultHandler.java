/*
 * Receives the payment result that BuyAlipayTask posts, wraps the map in PayResult and checks its
 * status. For the success status it opens a PaySuccessDialog showing the activity's orderMoney.
 * Any other status shows the result memo as a toast.
 */
package app.mine.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.bean.PayResult;
import com.gallelia.site.dialog.PaySuccessDialog;

import app.bus.ChangeKind;

import java.util.Map;

public class BuyPayResultHandler extends Handler {

  public final BuyActivity activity;

  public BuyPayResultHandler(BuyActivity activity){
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg){
    // Only what 0 is handled, and messages with other codes are ignored; msg.obj must be the
    // Map<String, String> from payV2, or the cast fails.
    switch(msg.what){
      case 0: // 支付宝
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if(TextUtils.equals(resultStatus, "9000")){
          // 支付成功
          new PaySuccessDialog(activity).openWithInfo(ChangeKind.CHANGE, "充值成功!", activity.orderMoney);
        }else{
          // 判断resultStatus 为非"9000"则代表可能支付失败
          String data = payResult.getMemo();
          activity.showToast(data);
        }
        break;
    }
  }
}

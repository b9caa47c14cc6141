/*
 * Turns the payment result message into feedback for the user. Status 9000 opens a success dialog
 * showing the order amount, and any other status shows the result memo as a toast.
 */
package app.mine.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.bean.PayResult;
import com.gallelia.site.dialog.PaySuccessDialog;

import app.bus.ChangeKind;

import java.util.Map;

public class PayResultHandler extends Handler {
    public final RechargeActivity activity;

    public PayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Messages with any other what value are ignored. The cast needs obj to be the string
            // map produced by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // TextUtils.equals treats a null status as not matching, so a missing status takes the
            // toast branch.
            if (TextUtils.equals(resultStatus, "9000")) {
                PaySuccessDialog dialog = new PaySuccessDialog(activity);
                dialog.openWithInfo(ChangeKind.CHANGE, "充值成功!", activity.orderMoney);
            } else {
                activity.showToast(payResult.getMemo());
            }
        }
    }
}

/*
 * Runs an Alipay payment for the recharge screen on the thread it is given. It hands the raw
 * result map back to the activity's handler as a message with what 0.
 */
package app.mine.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gallelia.site.activity.mine.RechargeActivity;
import com.gallelia.site.bean.AliPayBean;

import java.util.Map;

public class AliPayTask implements Runnable {
    public final AliPayBean payBean;
    public final RechargeActivity activity;

    public AliPayTask(RechargeActivity activity, AliPayBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow finishes, so this runnable has to run off the main
        // thread.
        Map<String, String> result = alipay.payV2(payBean.getAliPayResult(), true);
        Message msg = new Message();
        msg.what = 0;
        msg.obj = result;
        // Sending through mHandler moves the result onto that handler's thread, where it can
        // safely update the UI.
        activity.mHandler.sendMessage(msg);
    }
}

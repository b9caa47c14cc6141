/*
 * Runs an Alipay payV2 call for the order string held in the bean, then posts the result map to
 * the activity's mHandler as a message with what 0, where BuyPayResultHandler turns it into a
 * success dialog or a toast.
 */
package app.mine.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gallelia.site.activity.mine.BuyActivity;
import com.gallelia.site.bean.AliPayBean;

import java.util.Map;

public class BuyAlipayTask implements Runnable {

  public final BuyActivity activity;
  public final AliPayBean bean;

  public BuyAlipayTask(BuyActivity activity, AliPayBean bean){
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void run(){
    PayTask task = new PayTask(activity);
    // payV2 waits for the payment flow to finish, so run() is meant for a worker thread, and the
    // handler message brings the result back.
    Map<String, String> result = task.payV2(bean.getAliPayResult(), true);
    Message msg = new Message();
    msg.what = 0;
    msg.obj = result;
    activity.mHandler.sendMessage(msg);
  }
}

/*
 * Updates ForgetActivity's getCodeTv label once per interval while a countdown runs. When the
 * countdown ends, it re-enables the button with a retry label.
 */
package app.callback;

import android.os.CountDownTimer;

import com.gallelia.site.activity.ForgetActivity;

public class ForgetCountDownTimer extends CountDownTimer {
    public final ForgetActivity activity;

    public ForgetCountDownTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeTv.setEnabled(true);
        activity.getCodeTv.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows 59.
        activity.getCodeTv.setText("已发送(" + millisUntilFinished / 1000 + ")");
    }
}

/*
 * Turns tick messages into the launcher countdown label, and enters the app on the last tick.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import com.gallelia.site.activity.LauncherActivity;

public class LauncherHandler extends Handler {

	public final LauncherActivity activity;

	public LauncherHandler(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.what is the tick index: 0 shows "6s", and 5 shows "1s" and also triggers enterApp.
		activity.enterView.setText((6 -msg.what) + "s 跳转");
		if (msg.what == 5) {
			activity.enterApp();
		}
	}

}

/*
 * Runs on the Timer thread and posts the current tickCount to the activity's handler, which
 * handles it on its own thread.
 */
package app.callback;

import com.gallelia.site.activity.LauncherActivity;

import java.util.TimerTask;

public class LauncherTimerTask extends TimerTask {

	public final LauncherActivity activity;

	public LauncherTimerTask(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The message is sent before the increment, so the first one carries 0.
		activity.mHandler.sendEmptyMessage(activity.tickCount);
		activity.tickCount++;
	}

}

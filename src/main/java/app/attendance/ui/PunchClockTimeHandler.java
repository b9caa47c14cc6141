/*
 * Handler that keeps the punch clock's time text current by formatting the present time on each
 * message with the activity's format.
 */
package app.attendance.ui;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.office.PunchClockActivity;

public class PunchClockTimeHandler extends Handler {

    public final PunchClockActivity activity;

    public PunchClockTimeHandler(PunchClockActivity activity) {
        // The no-argument Handler constructor binds to the looper of the thread that creates it,
        // so this must be built on the main thread to touch the views.
        super();
        this.activity = activity;
    }

    // Refreshes the clock text and schedules the next tick one second later
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.timeTv.setText(TimeUtils.getNowString(PunchClockActivity.getTimeFormat(activity)));
        // Once started, the loop only ends when pending what-0 messages are removed from this
        // handler. Each extra message sent starts another parallel chain.
        sendEmptyMessageDelayed(0, 1000);
    }
}

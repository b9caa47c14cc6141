/*
 * Confirm action of the urge dialog opened by TaskDetailsClickListener for type 6; it calls
 * operateTask on that listener's activity and ignores which.
 */
package app.task.adapter;

import com.gallelia.site.activity.task.TaskDetailsActivity;

import app.callback.ActionListener;
public class UrgeTaskListener implements ActionListener {
    public final TaskDetailsClickListener listener;

    public UrgeTaskListener(TaskDetailsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(int which) {
        this.listener.activity.operateTask();
    }
}

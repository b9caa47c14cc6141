/*
 * Handles the confirm action of the revoke dialog opened by TaskDetailsClickListener by reloading
 * task details on that listener's activity; which is ignored.
 */
package app.task.adapter;

import com.gallelia.site.activity.task.TaskDetailsActivity;

import app.callback.ActionListener;
public class CancelTaskListener implements ActionListener {
    public final TaskDetailsClickListener listener;

    public CancelTaskListener(TaskDetailsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(int which) {
        this.listener.activity.loadTaskDetails();
    }
}

/*
 * Applies the second filter chosen in a ScreenTypeValueDialog to the task list: the selected type
 * becomes the status, its name is shown in b2Tv, and then the view pager's current page is
 * refreshed.
 */
package app.task.adapter;

import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.bean.ScreenBean;
import com.gallelia.site.dialog.ScreenTypeValueDialog;

public class SecondScreenListener implements ScreenTypeValueDialog.ScreenTypeSelectListener {
    public final TaskListActivity activity;

    public SecondScreenListener(TaskListActivity taskListActivity) {
        this.activity = taskListActivity;
    }

    @Override
    public void onScreenTypeSelected(ScreenBean screenBean) {
        TaskListActivity.setStatus(this.activity, screenBean.getType());
        this.activity.b2Tv.setText(screenBean.getName());
        TaskListActivity taskListActivity = this.activity;
        TaskListActivity.refreshPage(taskListActivity, taskListActivity.mViewpager.getCurrentItem());
    }
}

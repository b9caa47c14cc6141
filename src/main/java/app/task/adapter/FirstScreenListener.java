/*
 * Applies the first filter chosen in a ScreenTypeValueDialog to the task list: the selected type
 * becomes the priority, its name is shown in b1Tv, and then the view pager's current page is
 * refreshed.
 */
package app.task.adapter;

import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.bean.ScreenBean;
import com.gallelia.site.dialog.ScreenTypeValueDialog;

public class FirstScreenListener implements ScreenTypeValueDialog.ScreenTypeSelectListener {
    public final TaskListActivity activity;

    public FirstScreenListener(TaskListActivity taskListActivity) {
        this.activity = taskListActivity;
    }

    @Override
    public void onScreenTypeSelected(ScreenBean screenBean) {
        TaskListActivity.setPriority(this.activity, screenBean.getType());
        this.activity.b1Tv.setText(screenBean.getName());
        TaskListActivity taskListActivity = this.activity;
        TaskListActivity.refreshPage(taskListActivity, taskListActivity.mViewpager.getCurrentItem());
    }
}

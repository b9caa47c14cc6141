/*
 * Debounced handler for the task details action buttons: each button's Integer tag is a button
 * type that keys activity.buttonMap, and only types found in the map act. Types 1-4 and 7-9 launch
 * AddTaskActivity or TaskButtonActivity with the task id and the button's type and text. Types 5
 * and 6 first ask for confirmation in an AlertDialog whose listener calls back into the activity.
 */
package app.task.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.activity.task.TaskButtonActivity;
import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.bean.TaskTextBean;
import com.gallelia.site.dialog.AlertDialog;

import app.callback.base.BaseActivity;

public class TaskDetailsClickListener extends DebouncingOnClickListener {
    public final TaskDetailsActivity activity;

    public TaskDetailsClickListener(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view tag holds the button type used as key into the button map
        int intValue = ((Integer) view.getTag()).intValue();
        // A type with no map entry makes the click a no-op; the tag must be a non-null Integer for
        // the unboxing above to succeed.
        TaskTextBean taskTextBean = (TaskTextBean) this.activity.buttonMap.get(intValue);
        if (taskTextBean != null) {
            if (intValue == 1) {
                // Type 1 opens AddTaskActivity for this taskId with the flag false.
                this.activity.startActivity(AddTaskActivity.createIntent(this.activity, this.activity.taskId, false));
            } else if (intValue == 2) {
                BaseActivity baseActivity = this.activity;
                baseActivity.startActivity(TaskButtonActivity.newIntent(baseActivity, taskTextBean.getType(), this.activity.taskDetails.getId(), taskTextBean.getText()));
            } else if (intValue == 3) {
                BaseActivity baseActivity2 = this.activity;
                // Type 3 alone also passes workload, its unit and the completed workload.
                baseActivity2.startActivity(TaskButtonActivity.createIntent(baseActivity2, taskTextBean.getType(), this.activity.taskDetails.getId(), taskTextBean.getText(), this.activity.taskDetails.getWorkload(), this.activity.taskDetails.getWorkloadUnit(), this.activity.taskDetails.getCompleteWorkload()));
            } else if (intValue == 4) {
                BaseActivity baseActivity3 = this.activity;
                baseActivity3.startActivity(TaskButtonActivity.newIntent(baseActivity3, taskTextBean.getType(), this.activity.taskDetails.getId(), taskTextBean.getText()));
            } else if (intValue != 5) {
                if (intValue == 6) {
                    // Type 6 confirms urging; on confirm, UrgeTaskListener calls operateTask.
                    new AlertDialog(this.activity, new UrgeTaskListener(this)).showMessage("确定催办此流程？");
                } else if (intValue != 7) {
                    // Types 8 and 9, like 2, 4 and 7, use the four-argument newIntent; any other
                    // unmatched type does nothing.
                    if (intValue == 8 || intValue == 9) {
                        BaseActivity baseActivity4 = this.activity;
                        baseActivity4.startActivity(TaskButtonActivity.newIntent(baseActivity4, taskTextBean.getType(), this.activity.taskDetails.getId(), taskTextBean.getText()));
                    }
                } else {
                    BaseActivity baseActivity5 = this.activity;
                    baseActivity5.startActivity(TaskButtonActivity.newIntent(baseActivity5, taskTextBean.getType(), this.activity.taskDetails.getId(), taskTextBean.getText()));
                }
            } else {
                // Type 5 confirms revoking; on confirm, CancelTaskListener reloads task details.
                new AlertDialog(this.activity, new CancelTaskListener(this)).showMessage("确定撤销任务？");
            }
        }
    }
}

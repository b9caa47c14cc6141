/*
 * Debounced click listener that passes the clicked view on to TaskListActivity.onClick, which
 * tells buttons apart by that view; Butter Knife's base class drops rapid repeat clicks.
 */
package app.task.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.activity.task.TaskListActivity_ViewBinding;

public class TaskListClickListener extends DebouncingOnClickListener {
    public final TaskListActivity_ViewBinding binding;
    public final TaskListActivity activity;

    public TaskListClickListener(TaskListActivity_ViewBinding taskListActivity_ViewBinding, TaskListActivity taskListActivity) {
        this.binding = taskListActivity_ViewBinding;
        this.activity = taskListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

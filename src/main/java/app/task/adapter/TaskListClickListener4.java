/*
 * Debounced click listener that relays the clicked view to TaskListActivity.onClick, which decides
 * what to do from the view; the base class filters out rapid repeat clicks.
 */
package app.task.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.activity.task.TaskListActivity_ViewBinding;

public class TaskListClickListener4 extends DebouncingOnClickListener {
    public final TaskListActivity_ViewBinding binding;
    public final TaskListActivity activity;

    public TaskListClickListener4(TaskListActivity_ViewBinding taskListActivity_ViewBinding, TaskListActivity taskListActivity) {
        this.binding = taskListActivity_ViewBinding;
        this.activity = taskListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

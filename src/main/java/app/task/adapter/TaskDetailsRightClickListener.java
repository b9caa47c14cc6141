/*
 * Debounced click listener that forwards any click to TaskDetailsActivity.onRightClick without
 * looking at the view; Butter Knife's DebouncingOnClickListener calls doClick only for the first
 * of rapid repeated clicks.
 */
package app.task.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.activity.task.TaskDetailsActivity_ViewBinding;

public class TaskDetailsRightClickListener extends DebouncingOnClickListener {
    public final TaskDetailsActivity_ViewBinding binding;
    public final TaskDetailsActivity activity;

    public TaskDetailsRightClickListener(TaskDetailsActivity_ViewBinding taskDetailsActivity_ViewBinding, TaskDetailsActivity taskDetailsActivity) {
        this.binding = taskDetailsActivity_ViewBinding;
        this.activity = taskDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onRightClick();
    }
}

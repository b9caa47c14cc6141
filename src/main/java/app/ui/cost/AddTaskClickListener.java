/*
 * Opens the add-task screen when the task list fragment's add control is tapped, with repeat taps
 * filtered out.
 */
package app.ui.cost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.fragment.cost.TaskListFragment;

public class AddTaskClickListener extends DebouncingOnClickListener {
    public final TaskListFragment fragment;

    public AddTaskClickListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Builds the intent from the fragment's context, passing null and false to
        // AddTaskActivity.createIntent as given.
        fragment.startActivity(AddTaskActivity.createIntent(fragment.getContext(), null, false));
    }
}

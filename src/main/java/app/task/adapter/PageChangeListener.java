/*
 * Watches the task list's pager and has the activity apply its current filters to each page as it
 * is selected, so the visible page always matches the filters.
 */
package app.task.adapter;

import android.support.v4.view.ViewPager;

import com.gallelia.site.activity.task.TaskListActivity;

/**
 * Applies the current filters to a task page when it comes into view.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TaskListActivity activity;

    public PageChangeListener(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed as is; the activity maps it to its fragment.
        activity.filterFragment(position);
    }
}

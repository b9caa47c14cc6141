/*
 * Debounced click listener that passes the clicked view on to ProjectDetailsActivity.onClickView,
 * where the activity decides what each bound view does.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.ProjectDetailsActivity;
import com.gallelia.site.activity.project.ProjectDetailsActivity_ViewBinding;

public class ProjectDetailsClickListener extends DebouncingOnClickListener {
    public final ProjectDetailsActivity_ViewBinding binding;
    public final ProjectDetailsActivity activity;

    public ProjectDetailsClickListener(ProjectDetailsActivity_ViewBinding binding, ProjectDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}

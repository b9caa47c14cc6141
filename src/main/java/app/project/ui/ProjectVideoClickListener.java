/*
 * Debounced click listener that passes the clicked view on to ProjectVideoActivity.onClick, so one
 * handler there serves every view this listener is bound to.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.ProjectVideoActivity;
import com.gallelia.site.activity.project.ProjectVideoActivity_ViewBinding;

public class ProjectVideoClickListener extends DebouncingOnClickListener {
    public final ProjectVideoActivity_ViewBinding binding;
    public final ProjectVideoActivity activity;

    public ProjectVideoClickListener(ProjectVideoActivity_ViewBinding binding, ProjectVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

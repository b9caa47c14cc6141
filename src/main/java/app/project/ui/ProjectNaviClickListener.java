/*
 * Debounced click listener that passes the clicked view on to the navigation activity's onClick,
 * so one handler there serves every view this listener is bound to.
 */
package app.project.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.project.ProjectNaviAcitivity;
import com.gallelia.site.activity.project.ProjectNaviAcitivity_ViewBinding;

public class ProjectNaviClickListener extends DebouncingOnClickListener {
    public final ProjectNaviAcitivity_ViewBinding binding;
    public final ProjectNaviAcitivity activity;

    public ProjectNaviClickListener(ProjectNaviAcitivity_ViewBinding binding, ProjectNaviAcitivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

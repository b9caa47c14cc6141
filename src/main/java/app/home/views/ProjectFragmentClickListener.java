/*
 * Forwards debounced clicks from views bound in the project fragment to its onClick handler,
 * passing along the clicked view.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.ProjectFragment;
import com.gallelia.site.fragment.home.ProjectFragment_ViewBinding;

public class ProjectFragmentClickListener extends DebouncingOnClickListener {
    public final ProjectFragment_ViewBinding binding;
    public final ProjectFragment fragment;

    public ProjectFragmentClickListener(ProjectFragment_ViewBinding binding, ProjectFragment projectFragment) {
        this.binding = binding;
        this.fragment = projectFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

/*
 * Forwards debounced clicks from another group of the project fragment's bound views to the same
 * onClick handler that ProjectFragmentClickListener uses.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.ProjectFragment;
import com.gallelia.site.fragment.home.ProjectFragment_ViewBinding;

public class ProjectFragmentSecondClickListener extends DebouncingOnClickListener {
    public final ProjectFragment_ViewBinding binding;
    public final ProjectFragment fragment;

    public ProjectFragmentSecondClickListener(ProjectFragment_ViewBinding binding, ProjectFragment projectFragment) {
        this.binding = binding;
        this.fragment = projectFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

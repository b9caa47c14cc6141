/*
 * Forwards debounced clicks from the project fragment's bound views to onClickView, a handler
 * separate from the onClick used by the other project fragment listeners.
 */
package app.home.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.home.ProjectFragment;
import com.gallelia.site.fragment.home.ProjectFragment_ViewBinding;

public class ProjectFragmentViewClickListener extends DebouncingOnClickListener {
    public final ProjectFragment_ViewBinding binding;
    public final ProjectFragment fragment;

    public ProjectFragmentViewClickListener(ProjectFragment_ViewBinding binding, ProjectFragment projectFragment) {
        this.binding = binding;
        this.fragment = projectFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickView(view);
    }
}

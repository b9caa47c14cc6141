/*
 * Forwards debounced clicks from a second group of the project disk fragment's bound views to the
 * same onClick handler.
 */
package disk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.disk.ProjectDiskFragment;
import com.gallelia.site.fragment.disk.ProjectDiskFragment_ViewBinding;

public class ProjectDiskClickListenerAlt extends DebouncingOnClickListener {
    public final ProjectDiskFragment_ViewBinding binding;
    public final ProjectDiskFragment fragment;

    public ProjectDiskClickListenerAlt(ProjectDiskFragment_ViewBinding binding, ProjectDiskFragment projectDiskFragment) {
        this.binding = binding;
        this.fragment = projectDiskFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

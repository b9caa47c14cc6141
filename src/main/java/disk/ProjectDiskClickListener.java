/*
 * Forwards debounced clicks from views bound in the project disk fragment to its onClick handler.
 */
package disk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.disk.ProjectDiskFragment;
import com.gallelia.site.fragment.disk.ProjectDiskFragment_ViewBinding;

public class ProjectDiskClickListener extends DebouncingOnClickListener {
    public final ProjectDiskFragment_ViewBinding binding;
    public final ProjectDiskFragment fragment;

    public ProjectDiskClickListener(ProjectDiskFragment_ViewBinding binding, ProjectDiskFragment projectDiskFragment) {
        this.binding = binding;
        this.fragment = projectDiskFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

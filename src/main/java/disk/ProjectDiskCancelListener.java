/*
 * Leaves edit mode on the project disk fragment after a debounced tap.
 */
package disk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.fragment.disk.ProjectDiskFragment;

public class ProjectDiskCancelListener extends DebouncingOnClickListener {
    public final ProjectDiskFragment fragment;

    public ProjectDiskCancelListener(ProjectDiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The flag is cleared before the adapter redraws, so binding hides every check mark.
        ProjectDiskFragment.setEditMode(fragment, false);
        fragment.updateEditMode();
        ProjectDiskFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}

/*
 * Deletes folders through the project disk fragment whenever the action fires, whatever action
 * index is passed.
 */
package disk;

import app.callback.ActionListener;
import com.gallelia.site.fragment.disk.ProjectDiskFragment;

public class ProjectDiskCallback implements ActionListener {
    public final ProjectDiskFragment fragment;

    public ProjectDiskCallback(ProjectDiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int which) {
        fragment.deleteFolder();
    }
}

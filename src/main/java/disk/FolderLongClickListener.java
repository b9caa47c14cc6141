/*
 * Starts edit mode on the project disk when a folder row is long-pressed, leaving only that folder
 * checked.
 */
package disk;

import android.view.View;

import com.gallelia.site.fragment.disk.ProjectDiskFragment;

public class FolderLongClickListener implements View.OnLongClickListener {
    public final ProjectDiskAdapter adapter;

    public FolderLongClickListener(ProjectDiskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag set by ProjectDiskAdapter holds the row position, and its text is parsed back to
        // an int.
        int position = Integer.valueOf(v.getTag().toString());
        for (int i = 0; i < adapter.fragment.folderList.size(); i++) {
            adapter.fragment.folderList.get(i).setCheck(position == i);
        }
        // Edit mode is set before redrawing, because binding shows check marks only in edit mode.
        ProjectDiskFragment.setEditMode(adapter.fragment, true);
        adapter.fragment.updateEditMode();
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so no ordinary click follows.
        return true;
    }
}

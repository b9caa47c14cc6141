package app.ui.disk;

import android.view.View;

import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.bean.FilesBean;

/**
 * Long press outside selection mode checks only the pressed row and enters selection.
 */
public class FileLongClickListener implements View.OnLongClickListener {
    private final FilesAdapter adapter;

    public FileLongClickListener(FilesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false in selection mode lets the long press pass on without being consumed.
        if(FilesActivity.isSelectionActive(adapter.activity)) return false;
        // Relies on the Integer tag set in onBindViewHolder; an untagged view would fail this
        // cast.
        int position = (int) v.getTag();
        for (int i = 0; i < FilesActivity.getFileList(adapter.activity).size(); i++) {
            ((FilesBean) FilesActivity.getFileList(adapter.activity).get(i)).setCheck(position == i);
        }
        FilesActivity.refreshSelection(adapter.activity);
        return true;
    }
}

/*
 * Long-press handler for file rows, which reads the row position from the view's tag as a string.
 * In selection mode it behaves like a tap through the adapter's onItemClick with a null holder.
 * Otherwise it checks only the pressed file and refreshes the activity's selection state, and it
 * always consumes the press.
 */
package app.ui.disk;

import android.view.View;

import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.bean.FilesBean;

public class FileLongClickListener implements View.OnLongClickListener {
    public final FilesAdapter target;

    public FileLongClickListener(FilesAdapter target) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag must be a numeric string, or parsing it throws.
        int location = Integer.valueOf(v.getTag().toString());
        if (target.activity.selectionActive) {
            target.onItemClick(null, location);
        } else {
            for (int i = 0; i < target.activity.fileList.size(); i++) {
                ((FilesBean) target.activity.fileList.get(i)).setCheck(location == i);
            }
            target.activity.updateSelectionState();
        }
        return true;
    }
}

/*
 * Handles the add-files chooser actions. Action 0 opens the camera. Action 1 opens the album with
 * 99 and the current image items as preselected media. Action 2 opens the file selection screen
 * with the paths of the current document items and the activity's instanceTag. Any other action is
 * ignored.
 */
package app.ui.disk;

import app.callback.ActionCallback;
import app.database.FileUpModel;

import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.activity.disk.AddFilesActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FileSelectActionListener implements ActionCallback {
    public final AddFilesActivity activity;

    public FileSelectActionListener(AddFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, Object extra) {
        switch (action) {
            default:
                break;
            case 0:
                activity.uploadHelper.openCamera(false);
                break;
            case 1:
                // The preselection is rebuilt from items on every call, taking only type 2 entries
                // as LocalMedia objects that carry just a path.
                List<LocalMedia> selectList = new ArrayList<>();
                for (FileUpModel than:activity.items){
                    if (than.getFileType() != 2)continue;
                    LocalMedia media = new LocalMedia();
                    media.setPath(than.getFilePath());
                    selectList.add(media);
                }
                activity.uploadHelper.openAlbum(99, selectList);
                break;
            case 2:
                // Only type 1 items are passed as already selected, so type 3 entries appear in
                // neither picker.
                ArrayList<String> selectedPaths = new ArrayList<>();
                for (FileUpModel than : activity.items) {
                    if (than.getFileType() != 1) continue;
                    selectedPaths.add(than.getFilePath());
                }
                activity.startActivity(FileSelectAcitivity.newIntent(activity,
                        selectedPaths, false, activity.instanceTag));
                break;
        }
    }
}

/*
 * Handles the rationale step of the file picker's permission request by calling again(true)
 * straight away. PermissionUtils then re-requests the permission without showing any explanation
 * first.
 */
package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.activity.FileSelectAcitivity;

public class FileSelectRationaleListener implements PermissionUtils.OnRationaleListener {
    public final FileSelectAcitivity activity;

    public FileSelectRationaleListener(FileSelectAcitivity activity) {
        this.activity = activity;
    }


    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

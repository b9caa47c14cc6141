/*
 * Answers the rationale step of the file viewer's permission request by calling again(true) at
 * once. PermissionUtils then asks for the permission again without showing any explanation first.
 */
package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.activity.FileLookActivity;

public class FileLookRationaleListener implements PermissionUtils.OnRationaleListener {
    public final FileLookActivity activity;

    public FileLookRationaleListener(FileLookActivity activity) {
        this.activity = activity;
    }


    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

/*
 * Answers PermissionUtils' rationale callback for the camera request by asking for the permission
 * again at once, without showing an explanation.
 */
package app.ui.dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.dialog.ScreenDialog;

public class CameraPermissionRationale implements PermissionUtils.OnRationaleListener {

    public final ScreenDialog dialog;

    public CameraPermissionRationale(ScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

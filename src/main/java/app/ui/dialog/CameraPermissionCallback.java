/*
 * Receives the camera permission result from PermissionUtils. On grant, it opens CaptureActivity
 * with the screen dialog's context; on denial, it shows a short toast asking the user to turn on
 * camera access.
 */
package app.ui.dialog;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.dialog.ScreenDialog;
import com.gallelia.site.zxing.android.CaptureActivity;

public class CameraPermissionCallback implements PermissionUtils.SimpleCallback {

    public final ScreenDialog dialog;

    public CameraPermissionCallback(ScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        ActivityUtils.startActivity(new Intent(dialog.context, CaptureActivity.class));
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort("请打开相机权限");
    }
}

/*
 * Acts on a camera permission request made from PropagandaActivity. A grant opens CaptureActivity;
 * a denial shows a message asking the user to turn on the camera permission.
 */
package app.callback;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.PropagandaActivity;
import com.gallelia.site.zxing.android.CaptureActivity;

public class CameraPermissionCallback implements PermissionUtils.SimpleCallback {
    public final PropagandaActivity activity;

    public CameraPermissionCallback(PropagandaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    public void onDenied() {
        // The message goes through PropagandaActivity's static showMessage helper.
        PropagandaActivity.showMessage(activity, "请打开相机权限");
    }
}

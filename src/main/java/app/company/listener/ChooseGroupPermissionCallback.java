/*
 * Handles the result of a PermissionUtils camera request for ChooseGroupActivity: a denial shows a
 * toast asking for camera permission, and a grant opens CaptureActivity to scan a code.
 */
package app.company.listener;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.company.ChooseGroupActivity;
import com.gallelia.site.zxing.android.CaptureActivity;

public class ChooseGroupPermissionCallback implements PermissionUtils.SimpleCallback {
    public final ChooseGroupActivity activity;

    public ChooseGroupPermissionCallback(ChooseGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        activity.showToast("请打开相机权限");
    }

    @Override
    public void onGranted() {
        //跳转到扫码界面，扫描二维码
        Intent intent = new Intent(activity, CaptureActivity.class);
        // This is startActivity, not startActivityForResult, so this launch sends no result back
        // to the activity.
        activity.startActivity(intent);
    }
}

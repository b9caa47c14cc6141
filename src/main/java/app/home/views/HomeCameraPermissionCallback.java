/*
 * Handles the outcome of a camera permission request made from the home fragment.
 */
package app.home.views;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.fragment.home.HomeFragment;
import com.gallelia.site.zxing.android.CaptureActivity;

public class HomeCameraPermissionCallback implements PermissionUtils.SimpleCallback {
    public final HomeFragment fragment;

    public HomeCameraPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied() {
        // On denial this only shows a fixed toast; no retry is made here.
        fragment.showToast("请打开相机权限");
    }

    @Override
    public void onGranted() {
        // Once permission is granted, opens the scan capture screen using the fragment's stored
        // context.
        fragment.startActivity(new Intent(fragment.context, CaptureActivity.class));
    }
}

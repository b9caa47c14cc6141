/*
 * Reacts to the outcome of a read/write permission request for the resource detail screen. On
 * denial it shows a toast asking the user to turn the permission on. On grant, the request code
 * picks the next step.
 */
package app.resources;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

public class ResourcePermissionCallback implements PermissionUtils.SimpleCallback {
    public final ResourceDetilsActivity activity;
    public final int requestCode;

    public ResourcePermissionCallback(ResourceDetilsActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        // Code 0 refreshes the download state, and any other code starts the download. For
        // example, DownloadServiceConnection's check passes 0 into the activity.
        if (requestCode == 0) {
            ResourceDetilsActivity.refreshDownloadProxy(activity);
        } else {
            ResourceDetilsActivity.triggerDownload(activity);
        }
    }

    @Override
    public void onDenied() {
        ResourceDetilsActivity.showToastProxy(activity, "请打开读写权限");
    }
}

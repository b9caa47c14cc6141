/*
 * Receives the result of the file viewer's PermissionUtils request. If the permission is granted,
 * the document is opened. If it is denied, a toast asks the user to turn on read/write permission.
 */
package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.FileLookActivity;

public class FileLookPermissionCallback implements PermissionUtils.SimpleCallback {
    public final FileLookActivity activity;

    public FileLookPermissionCallback(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.openDocument();
    }

    @Override
    public void onDenied() {
        activity.showToast("请打开读写权限");
    }
}

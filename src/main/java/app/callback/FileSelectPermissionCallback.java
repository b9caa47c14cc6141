/*
 * Receives the result of the file picker's storage permission request. If the permission is
 * granted, loadFiles fills the list. If it is denied, a toast asks the user to turn on read/write
 * permission.
 */
package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.FileSelectAcitivity;

public class FileSelectPermissionCallback implements PermissionUtils.SimpleCallback {
    public final FileSelectAcitivity activity;

    public FileSelectPermissionCallback(FileSelectAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.loadFiles();
    }

    @Override
    public void onDenied() {
        activity.showToast("请打开读写权限");
    }
}

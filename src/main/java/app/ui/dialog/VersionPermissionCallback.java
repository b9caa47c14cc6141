/*
 * Permission result handler for VersionDialog: a grant starts the dialog's download service, while
 * a denial only shows a short toast asking the user to enable read/write permission.
 */
package app.ui.dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.dialog.VersionDialog;

public class VersionPermissionCallback implements PermissionUtils.SimpleCallback {
    public final VersionDialog dialog;

    public VersionPermissionCallback(VersionDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onDenied() {
        ToastUtils.showShort("请打开读写权限");
    }

    @Override
    public void onGranted() {
        // The download starts only on this path, so nothing is fetched while permission is
        // missing.
        dialog.startDownloadService();
    }
}

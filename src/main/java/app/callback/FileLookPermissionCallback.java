package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.FileLookActivity;

/**
 * Permission result for viewing a file: the document opens only once access is granted.
 */
public class FileLookPermissionCallback implements PermissionUtils.SimpleCallback {
    public final FileLookActivity activity;

    public FileLookPermissionCallback(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        FileLookActivity.openDocumentFor(activity);
    }

    @Override
    public void onDenied() {
        // A denial leaves the document unopened and only shows a message.
        FileLookActivity.showMessage(activity, "请打开读写权限");
    }
}

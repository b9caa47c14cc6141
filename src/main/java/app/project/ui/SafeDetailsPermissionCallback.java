/*
 * Finishes a storage-permission request started from SafeDetailsAdapter.onClick. It keeps the
 * tapped row's position and view so that, once permission is granted, the same item action runs as
 * if permission had already been there; if it is denied, the activity shows a toast.
 */
package app.project.ui;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.activity.project.SafeDetailsActivity;

public class SafeDetailsPermissionCallback implements PermissionUtils.SimpleCallback {

    public final SafeDetailsAdapter owner;
    public final int position;
    public final View view;

    public SafeDetailsPermissionCallback(SafeDetailsAdapter owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onGranted() {
        SafeDetailsAdapter.runItemAction(owner, this.position, this.view);
    }

    @Override
    public void onDenied() {
        SafeDetailsActivity.showToast(owner.activity, "请打开读写权限");
    }
}

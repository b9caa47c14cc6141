/*
 * Receives the contacts permission result for InviteActivity. A grant opens the contact picker
 * through InviteActivity.startContactPicker, and a denial shows a short toast asking the user to
 * enable contacts permission.
 */
package app.company.listener;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.activity.company.InviteActivity;

public class InvitePermissionCallback implements PermissionUtils.SimpleCallback {
    public final InviteActivity activity;

    public InvitePermissionCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        InviteActivity.startContactPicker(activity);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort("请打开通讯录权限");
    }
}

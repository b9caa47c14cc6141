/*
 * Answers the permission library's rationale prompt by asking again for the permission at once. No
 * explanation is shown to the user, so the system request simply reappears.
 */
package app.resources;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;

public class ResourcePermissionRationale implements PermissionUtils.OnRationaleListener {
    public final ResourceDetilsActivity activity;

    public ResourcePermissionRationale(ResourceDetilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);//请求使用权限
    }
}

/*
 * Answers the permission library's rationale prompt for the home fragment by requesting the
 * permission again straight away.
 */
package app.home.views;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.fragment.home.HomeFragment;

public class HomeRationaleListener implements PermissionUtils.OnRationaleListener {
    public final HomeFragment fragment;

    public HomeRationaleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Passing true re-requests at once, with no explanation shown to the user first.
        shouldRequest.again(true);
    }
}

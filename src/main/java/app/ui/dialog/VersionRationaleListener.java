/*
 * Rationale handler for VersionDialog's permission request that shows no explanation and
 * immediately asks the permission framework to request again.
 */
package app.ui.dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.dialog.VersionDialog;

public class VersionRationaleListener implements PermissionUtils.OnRationaleListener {
    public final VersionDialog dialog;

    public VersionRationaleListener(VersionDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Passing true re-runs the request right away, so the user sees the system prompt again
        // rather than a custom explanation.
        shouldRequest.again(true);
    }
}

/*
 * Answers PermissionUtils' rationale step for ChooseGroupActivity by re-requesting at once,
 * without showing any explanation to the user.
 */
package app.company.listener;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.activity.company.ChooseGroupActivity;

public class ChooseGroupRationaleListener implements PermissionUtils.OnRationaleListener {
    public final ChooseGroupActivity activity;

    public ChooseGroupRationaleListener(ChooseGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        // Passing true tells PermissionUtils to ask for the permissions again.
        shouldRequest.again(true);
    }
}

/*
 * Rationale step of the storage-permission request: it answers at once with again(true), so the
 * request goes on with no explanation screen of its own.
 */
package app.project.ui;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class SafeDetailsRationaleListener implements PermissionUtils.OnRationaleListener {
    public final SafeDetailsAdapter adapter;

    public SafeDetailsRationaleListener(SafeDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

/*
 * Rationale handler for the storage permission request. It always asks the system again at once
 * and shows no explanation of its own first.
 */
package app.cost.ui;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRationaleListener implements PermissionUtils.OnRationaleListener {
    public final ApplyDetailsAdapter adapter;

    public PermissionRationaleListener(ApplyDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

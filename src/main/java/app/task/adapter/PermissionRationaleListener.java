/*
 * Rationale hook for the storage permission request started in TaskDetailsAdapter.onClick; it
 * shows nothing and at once tells PermissionUtils to request again.
 */
package app.task.adapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRationaleListener implements PermissionUtils.OnRationaleListener {
    public final TaskDetailsAdapter adapter;

    public PermissionRationaleListener(TaskDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}

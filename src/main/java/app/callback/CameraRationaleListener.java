/*
 * Answers the permission library's rationale prompt by asking again at once, with no explanation
 * shown in between.
 */
package app.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.gallelia.site.activity.PropagandaActivity;

public class CameraRationaleListener implements PermissionUtils.OnRationaleListener {
    public final PropagandaActivity activity;

    public CameraRationaleListener(PropagandaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rationale(UtilsTransActivity transActivity, ShouldRequest request) {
        // again(true) tells ShouldRequest to go straight on to the repeated request.
        request.again(true);
    }
}

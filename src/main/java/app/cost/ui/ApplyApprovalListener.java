/*
 * Forwards the confirm action of the approval dialog to the details activity, which submits the
 * examine type, note and sign URL for the activity's current apply record.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.dialog.AppleDialog;

public class ApplyApprovalListener implements AppleDialog.ApprovalResultListener {
    public final ApplyDetailsActivity activity;

    public ApplyApprovalListener(ApplyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure(int type, String note, String signUrl) {
        ApplyDetailsActivity.submitExamine(activity, activity.applyInfo.getId(), type, note, signUrl);
    }
}

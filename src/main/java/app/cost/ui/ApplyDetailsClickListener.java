/*
 * Handles debounced taps on the apply-details action buttons, using the Integer tag on the clicked
 * view both as the key into the activity's task texts and as the switch case. A button acts only
 * when the lookup returns a text entry for its tag. Cases 1 and 2 first ask for confirmation in an
 * alert dialog. Case 3 opens the edit form that matches the plate type, case 4 reloads the data,
 * and cases 5 and 6 open the approval-opinion dialog.
 */
package app.cost.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.activity.cost.AddReimbursedActivity;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;
import com.gallelia.site.bean.TaskTextBean;
import com.gallelia.site.dialog.AlertDialog;

public class ApplyDetailsClickListener extends DebouncingOnClickListener {
    public final ApplyDetailsActivity activity;

    public ApplyDetailsClickListener(ApplyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view must carry an Integer tag, because unboxing a missing tag throws before any
        // lookup happens.
        int tag = (int) v.getTag();
        TaskTextBean taskTextBean = ApplyDetailsActivity.getTaskTexts(activity).get(tag);
        // If no task text exists for this tag, the click does nothing, so a button's action
        // depends on what the activity loaded.
        if (taskTextBean == null) return;
        switch (tag){
            case 1: //终止
                AlertDialog dialog5 = new AlertDialog(ApplyDetailsActivity.getLoadContext(activity),
                        new ApplyDetailsAction5Listener(this));
                dialog5.showMessage("确定终止此流程？");
                break;
            case 2: //催办
                AlertDialog dialog6 = new AlertDialog(ApplyDetailsActivity.getHostContext(activity), new ApplyDetailsAction6Listener(this));
                dialog6.showMessage("确定催办此流程？");
                break;
            case 3:
                // Plate types 1 and 2 open the reimbursement form and types 3 and 4 open the leave
                // form. Both get the record's object id, the plate type and false. Any other plate
                // type leaves the click without effect.
                if (ApplyDetailsActivity.getPlateType(activity) == 1 || ApplyDetailsActivity.getPlateType(activity) == 2){
                    activity.startActivity(AddReimbursedActivity.newIntent(ApplyDetailsActivity.getDialogContext(activity),
                            ApplyDetailsActivity.getObjectId(activity), ApplyDetailsActivity.getPlateType(activity), false));
                }else if (ApplyDetailsActivity.getPlateType(activity) == 3 || ApplyDetailsActivity.getPlateType(activity) == 4){
                    activity.startActivity(AddLeaveActivity.newIntent(ApplyDetailsActivity.getToastContext(activity),
                            ApplyDetailsActivity.getObjectId(activity), ApplyDetailsActivity.getPlateType(activity), false));
                }
                break;
            case 4:
                ApplyDetailsActivity.refreshData(activity);
                break;
            case 5: //拒绝
                // The reject and agree buttons share one dialog helper and differ only in the
                // first argument, 3 for reject and 2 for agree, and in the button text.
                ApplyDetailsActivity.showDialog(activity, 3, "审批意见", "拒绝", null);
                break;
            case 6: //同意
                ApplyDetailsActivity.showDialog(activity, 2, "审批意见", "同意", null);
                break;
        }

    }
}

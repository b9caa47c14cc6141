/*
 * Action callback that ignores its argument and asks the owner's detail activity to request
 * details with code 6 for that activity's current object id.
 */
package app.cost.ui;

import app.callback.ActionListener;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;

public class ApplyDetailsAction6Listener implements ActionListener {
    public final ApplyDetailsClickListener owner;

    public ApplyDetailsAction6Listener(ApplyDetailsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int i) {
        ApplyDetailsActivity activity2 = owner.activity;
        ApplyDetailsActivity.requestDetail(activity2, ApplyDetailsActivity.getObjectId(activity2), 6);
    }
}

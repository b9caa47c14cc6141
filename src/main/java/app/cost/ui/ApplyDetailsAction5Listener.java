/*
 * Action callback that ignores its argument and asks the owner's detail activity to run operation
 * 5 on that activity's current object id.
 */
package app.cost.ui;

import app.callback.ActionListener;
import com.gallelia.site.activity.cost.ApplyDetailsActivity;

public class ApplyDetailsAction5Listener implements ActionListener {
    public final ApplyDetailsClickListener owner;

    public ApplyDetailsAction5Listener(ApplyDetailsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int i) {
        ApplyDetailsActivity activity2 = owner.activity;
        ApplyDetailsActivity.requestOperation(activity2, ApplyDetailsActivity.getObjectId(activity2), 5);
    }
}

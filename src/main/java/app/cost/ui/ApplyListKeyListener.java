/*
 * Applies a type picked from the key list dialog to the apply list. It stores the picked name,
 * shows it in b2Tv and reloads only the pager page that is currently selected. The position
 * argument is not used.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class ApplyListKeyListener implements KeyListDialog.KeyListCallback {
    public final ApplyListActivity activity;

    public ApplyListKeyListener(ApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean keyBean, int position) {
        ApplyListActivity.setTypeName(activity, keyBean.getName());
        activity.b2Tv.setText(ApplyListActivity.getTypeName(activity));
        ApplyListActivity.refreshPage(activity, activity.mViewpager.getCurrentItem());
    }
}

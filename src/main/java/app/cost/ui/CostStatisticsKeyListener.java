/*
 * Applies a type picked from the key list dialog to the cost statistics screen by storing the name
 * and showing it in b2Tv. It then triggers a reload, falling back to a direct requestData call
 * when autoRefresh returns false.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.CostStatisticsActivity;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class CostStatisticsKeyListener implements KeyListDialog.KeyListCallback {
    public final CostStatisticsActivity activity;

    public CostStatisticsKeyListener(CostStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean keyBean, int position) {
        CostStatisticsActivity.setTypeName(activity, keyBean.getName());
        activity.b2Tv.setText(CostStatisticsActivity.getTypeName(activity));
        if (!activity.refshView.autoRefresh()) {
            activity.requestData(activity.refshView);
        }
    }
}

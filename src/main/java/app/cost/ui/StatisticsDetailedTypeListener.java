/*
 * Applies the type picked in the key-list dialog to the detailed-statistics screen by storing its
 * name, showing it and reloading the data.
 */
package app.cost.ui;

import com.gallelia.site.activity.cost.StatisticsDetailedActivity;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class StatisticsDetailedTypeListener implements KeyListDialog.KeyListCallback {
    public final StatisticsDetailedActivity activity;

    public StatisticsDetailedTypeListener(StatisticsDetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean bean, int position) {
        // Only the name is kept; the bean's id and the position are not read.
        StatisticsDetailedActivity.setTypeName(activity, bean.getName());
        activity.b2Tv.setText(StatisticsDetailedActivity.getTypeName(activity));
        // When autoRefresh returns false, onRefresh is called directly so the list still reloads
        // for the new type.
        if (!activity.refshView.autoRefresh()) {
            activity.onRefresh(activity.refshView);
        }
    }
}

/*
 * Reacts to a choice in the capital type filter. It records the mode in the activity's
 * selectedType and relabels the filter bar that CapitalAdapter stored in titleView, with matching
 * text and arrow icon. It then reloads the list. Mode 2 selects outgoing records and mode 3
 * incoming ones; anything else resets to all with selectedType 0.
 */
package app.project.ui;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.CapitalActivity;

import app.callback.OnFilterChangedListener;
public class CapitalFilterListener implements OnFilterChangedListener {

    public final CapitalActivity activity;

    public CapitalFilterListener(CapitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(int mode, String selectText) {
        switch (mode) {
            case 2:
                activity.selectedType = 2;
                activity.titleView.setText("支出");
                activity.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.triangle_red, 0);
                break;
            case 3:
                activity.selectedType = 3;
                activity.titleView.setText("收入");
                activity.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.triangle_blue, 0);
                break;

            // selectText is ignored; any mode other than 2 or 3, e.g. 1, sets selectedType to 0.
            default:
                activity.selectedType = 0;
                activity.titleView.setText("全部");
                activity.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.triangle_default, 0);
                break;
        }
        // If autoRefresh does not start and returns false, onRefresh is called directly so the new
        // filter still reloads data.
        if (!activity.refshView.autoRefresh()) activity.onRefresh(activity.refshView);
    }

}

/*
 * Action callback that reloads CompanyListActivity's data through its refresh view. If autoRefresh
 * returns false it calls onRefresh directly, so a reload happens either way. The position is
 * ignored.
 */
package app.company.listener;

import app.callback.ActionListener;
import com.gallelia.site.activity.company.CompanyListActivity;

public class CompanyListRefreshListener implements ActionListener {
    public final CompanyListActivity activity;

    public CompanyListRefreshListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int position) {
        //自动刷新未执行时手动刷新
        if (!activity.refshView.autoRefresh()) activity.onRefresh(activity.refshView);
    }
}

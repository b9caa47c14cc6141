/*
 * Runs when the user confirms the quit-company dialog opened by CompanyDetailsAdapter, and
 * forwards to requestQuitCompany. The position is ignored.
 */
package app.company.listener;

import app.callback.ActionListener;
import com.gallelia.site.activity.company.CompanyDetailsActivity;

public class CompanyDetailsExitDialogListener implements ActionListener {
    public final CompanyDetailsAdapter adapter;

    public CompanyDetailsExitDialogListener(CompanyDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(int position) {
        //退出公司
        adapter.activity.requestQuitCompany();
    }
}

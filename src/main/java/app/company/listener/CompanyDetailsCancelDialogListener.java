/*
 * Runs when the user confirms the cancel-company dialog opened by CompanyDetailsAdapter, and
 * forwards to the activity's requestCancelCompany. The dialog position is ignored.
 */
package app.company.listener;

import app.callback.ActionListener;
import com.gallelia.site.activity.company.CompanyDetailsActivity;

public class CompanyDetailsCancelDialogListener implements ActionListener {
    public final CompanyDetailsAdapter adapter;

    public CompanyDetailsCancelDialogListener(CompanyDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(int position) {
        //注销公司
        adapter.activity.requestCancelCompany();
    }
}

/*
 * Runs when the user confirms refusing a join request. It takes the entry at the position handed
 * back by the dialog and passes its id and full name to CompanyListActivity.refuseApply.
 */
package app.company.listener;

import app.callback.ActionListener;
import com.gallelia.site.activity.company.CompanyListActivity;
import com.gallelia.site.bean.CompanyApplyListBean;

public class CompanyApplyDialogListener implements ActionListener {
    public final CompanyApplyAdapter adapter;

    public CompanyApplyDialogListener(CompanyApplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(int position) {
        // The lookup happens now, so it uses whatever entry sits at that position when the user
        // confirms.
        CompanyApplyListBean companyApplyListBean = (CompanyApplyListBean) CompanyListActivity.getApplyList(adapter.activity).get(position);
        CompanyListActivity.refuseApply(adapter.activity,companyApplyListBean.getId(),companyApplyListBean.getFullName());
    }
}

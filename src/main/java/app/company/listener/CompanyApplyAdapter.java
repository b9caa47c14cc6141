/*
 * Binds each pending request to join the company to a row with refuse and accept buttons, reading
 * entries by position from CompanyListActivity.getApplyList(activity). Refusing goes through a
 * confirm dialog whose CompanyApplyDialogListener does the actual refusal. Accepting opens
 * JoinActivity with the request id and the company id.
 */
package app.company.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.company.CompanyListActivity;
import com.gallelia.site.activity.company.JoinActivity;
import com.gallelia.site.bean.CompanyApplyListBean;
import com.gallelia.site.dialog.AlertDialog;

import java.util.List;

public class CompanyApplyAdapter extends BaseRecyclerAdapter {
    public final CompanyListActivity activity;

    public CompanyApplyAdapter(CompanyListActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        // The row text is the applicant's full name followed by a fixed suffix saying they applied
        // to join the company.
        viewHolder.setText(R.id.tv_name
                , ((CompanyApplyListBean) CompanyListActivity.getApplyList(activity)
                        .get(position))
                        .getFullName() + " 申请加入公司");
        //拒绝加入
        viewHolder.setItemClick(R.id.msg_refuse_tv, this);
        //接受加入
        viewHolder.setItemClick(R.id.msg_receive_tv, this);
    }

    /**
     * Both buttons are registered with this adapter through setItemClick, so the clicked view's id
     * decides the action.
     */
    @Override
    public void onClick(final int position, View view) {
        CompanyApplyListBean companyApplyListBean = (CompanyApplyListBean) CompanyListActivity.getApplyList(activity).get(position);
        switch (view.getId()) {
            case R.id.msg_refuse_tv:
                // The dialog is given the position and hands it back to
                // CompanyApplyDialogListener.onAction, which looks the entry up again at
                // confirmation time.
                new AlertDialog(context, new CompanyApplyDialogListener(this))
                        .show(position, "拒绝加入", "确定拒绝" + companyApplyListBean.getFullName() + "加入公司？");
                break;
            case R.id.msg_receive_tv:
                // JoinActivity receives the request id under applyId and the activity's company id
                // under companyId.
                Intent intent = new Intent(context, JoinActivity.class);
                intent.putExtra("applyId",companyApplyListBean.getId());
                intent.putExtra("companyId",CompanyListActivity.getCompanyId(activity));
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows ChooseDepartmentActivity's department sections with a check icon per row, and applies
 * selection in either single-choice or multi-choice mode. Selection is stored on the
 * SectionListBean objects in the activity's sections list, which the adapter reads and writes
 * directly by position.
 */
package app.callback;

import com.gallelia.site.R;
import android.content.Context;
import android.widget.ImageView;

import com.gallelia.site.activity.ChooseDepartmentActivity;
import com.gallelia.site.bean.MailListBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseDepartmentAdapter extends BaseRecyclerAdapter {

    public final ChooseDepartmentActivity activity;

    public ChooseDepartmentAdapter(ChooseDepartmentActivity activity, Context context, int layoutResId, List dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, final int position) {
        MailListBean.SectionListBean bean = activity.sections.get(position);
        holder.setText(R.id.tv_name, bean.getTitle());
        ImageView chooseImv = holder.findView(R.id.iv_choose);
        chooseImv.setSelected(bean.isSelect());
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Single choice clears every section and selects only the tapped one. All rows are then
        // redrawn, because the previously selected row may be on screen.
        if (ChooseDepartmentActivity.isSingleChoice(activity)) {
            for (int i = 0; i < activity.sections.size(); i++) {
                activity.sections.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        } else {
            MailListBean.SectionListBean mailListBean = activity.sections.get(position);
            // In multi-choice mode, a section of type 1 acts as a select-all toggle: its new state
            // is copied to every section, itself included. For example, tapping it while unchecked
            // checks all rows.
            if (mailListBean.getType() == 1) {
                mailListBean.setSelect(!mailListBean.isSelect());
                for (MailListBean.SectionListBean bean : activity.sections) {
                    bean.setSelect(mailListBean.isSelect());
                }
                notifyDataSetChanged();
            } else {
                // Any other type toggles only this row and updates its icon without a full redraw.
                mailListBean.setSelect(!mailListBean.isSelect());
                ImageView chooseImv = holder.findView(R.id.iv_choose);
                chooseImv.setSelected(mailListBean.isSelect());
            }
        }
    }

}

/*
 * Shows the report and journal entries from ReportListFragment's list. Each row holds a name icon,
 * a title built from the author's name and the label the fragment gives for the type id, the
 * formatted time, subject and content lines, and an unread badge. Clicking a row opens the details
 * screen for that item's id.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ReportDetailsActivity;
import com.gallelia.site.bean.ReportListBean;
import com.gallelia.site.fragment.project.ReportListFragment;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.util.List;

/**
 * 报告、日志列表
 */

public class ReportListAdapter extends BaseRecyclerAdapter {

    public final ReportListFragment fragment;

    public ReportListAdapter(ReportListFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ReportListBean item = (ReportListBean) ReportListFragment.getItems(fragment).get(position);
        NameView nameView = holder.findView(R.id.item_report_log_name_icon);
        nameView.setName(item.getFullName());

        // The fragment's typeToLabel turns the numeric type id into the text joined after the
        // name.
        holder.setText(R.id.tv_title, item.getFullName() + "的" + fragment.typeToLabel(item.getTypeId()));
        holder.setText(R.id.tv_time, DateFormatUtil.format(item.getTime()));
        holder.setText(R.id.item_report_log_subject, "标题：" + item.getTitle());
        holder.setText(R.id.item_report_log_content, "内容：" + item.getContent());
        TextView unRead = holder.findView(R.id.item_report_log_unread);
        // The badge shows only for a positive count, e.g. 3 shows "3"; a count of zero or less
        // hides it with GONE, which also frees its space.
        if (item.getNewsNum() > 0) {
            unRead.setVisibility(View.VISIBLE);
            unRead.setText(String.valueOf(item.getNewsNum()));
        } else {
            unRead.setVisibility(View.GONE);
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The item is looked up at click time, so the id matches the list as it stands at that
        // moment.
        fragment.startActivity(ReportDetailsActivity
                .newIntent(context,  ((ReportListBean) ReportListFragment.getItems(fragment).get(position)).getId()));
    }
}

/*
 * Shows NodeListActivity's progress items, where a type-1 item is the add row and every other type
 * is a node with its schedule. A tap on a node opens PFeedbackActivity for that node. A tap on the
 * add row opens AddProgressActivity to create a child under the current node.
 */
package app.project.ui;

import android.content.Context;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.AddProgressActivity;
import com.gallelia.site.activity.project.NodeListActivity;
import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.bean.ProgressDataListBean;
import com.gallelia.site.view.CircleBarView;

import java.util.List;

public class ProgressListAdapter extends MultiTypeAdapter {
    public final NodeListActivity activity;

    public ProgressListAdapter(NodeListActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return NodeListActivity.getItems(activity).get(position).getType();
    }

    @Override
    public int getLayoutId(int itemType) {
        // Only type 1 gets the add layout; all other types use the list item layout.
        switch (itemType) {
            case 1:
                return R.layout.adapter_progress_add;
            default:
                return R.layout.adapter_progress_list_item;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        int type = getItemType(position);
        switch (type) {
            case 1:
                holder.setText(R.id.tv_add, "添加子节点进度计划");
                break;
            default:
                ProgressDataListBean bean = NodeListActivity.getItems(activity).get(position);
                holder.setText(R.id.tv_title, bean.getTitle());
                // The schedule is shown as a percentage (40 becomes 40%) and also drives the
                // circle bar; the overdue tag shows only for a negative nodeDifferDays.
                holder.setText(R.id.tv_progress, bean.getSchedule() + "%");
                ((CircleBarView) holder.findView(R.id.circle_bar_project)).setProgressNum(bean.getSchedule(), 1000);
                holder.setVisible(R.id.tv_overdue, bean.getNodeDifferDays() < 0);
                break;
        }
        // Every row, the add row included, registers the click listener.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        if (getItemType(position) != 1) {
            activity.startActivity(PFeedbackActivity.newIntent(context, NodeListActivity.getProjectId(activity), NodeListActivity.getItems(activity).get(position).getId()));
        } else {
            // Passes 2 with the parent node's id and name taken from the activity.
            activity.startActivity(AddProgressActivity.createChildIntent(context, NodeListActivity.getProjectId(activity), 2,
                    NodeListActivity.getNodeId(activity), NodeListActivity.getNodeName(activity)));
        }
    }
}

/*
 * Lists groups from the activity's groupList. Each row offers edit, delete and, in choose mode, a
 * single-select check bound to activity.selectedIndex. Deleting goes through a confirm dialog
 * whose callback is GroupListSelectListener. Editing opens AddGroupActivity for a result, and
 * tapping a row opens a nested GroupListActivity for that group.
 */
package app.ui.mail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.AddGroupActivity;
import com.gallelia.site.activity.mail.GroupListActivity;
import com.gallelia.site.bean.GroupListBean;
import com.gallelia.site.dialog.AlertDialog;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GroupListAdapter extends BaseRecyclerAdapter {

    public final GroupListActivity activity;

    public GroupListAdapter(GroupListActivity groupListActivity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        activity = groupListActivity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        holder.setItemClick(R.id.ivEdit, this);
        holder.setItemClick(R.id.ivDelete, this);
        holder.setItemClick(R.id.chooseIv, this);
        // Only the last row shows the bottom gap view.
        if (position != activity.groupList.size() - 1) {
            holder.findView(R.id.vGap).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.vGap).setVisibility(View.VISIBLE);
        }

        // Choose mode works as single selection: only the row whose position equals selectedIndex
        // shows a checked box. Outside choose mode the box is INVISIBLE, so it keeps its space.
        if (activity.isChoose) {
            holder.findView(R.id.chooseIv).setVisibility(View.VISIBLE);
            if (activity.selectedIndex == position) {
                holder.setImageResource(R.id.chooseIv, R.mipmap.ico_check_box_choose);
            } else {
                holder.setImageResource(R.id.chooseIv, R.mipmap.ico_check_box_unchoose);
            }
        } else {
            holder.findView(R.id.chooseIv).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.name, ((GroupListBean) activity.groupList.get(position)).getTitle());
        holder.setItemListener(this);

    }

    @Override
    public void onClick(int position, View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                AlertDialog adialog = new AlertDialog(activity, new GroupListSelectListener(this));
                adialog.showDeleteConfirm(position);
                break;
            case R.id.ivEdit:
                Intent intent = new Intent(activity, AddGroupActivity.class);
                // Sends title 102 with the group's id and name under request code 101, the same
                // code GroupListAddListener uses with title 101.
                intent.putExtra("title", 102);
                intent.putExtra("id", ((GroupListBean) activity.groupList.get(position)).getId());
                intent.putExtra("name", ((GroupListBean) activity.groupList.get(position)).getTitle());
                activity.startActivityForResult(intent, 101);
                break;
            case R.id.chooseIv:
                // Every row is redrawn so the previously chosen row loses its check.
                activity.selectedIndex = position;
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        Intent intent = new Intent(activity, GroupListActivity.class);
        // The tapped group becomes the next screen's parentId, and isChoose is carried over so
        // nested levels keep choose mode.
        intent.putExtra("parentId", ((GroupListBean) activity.groupList.get(position)).getId());
        intent.putExtra("isChoose", activity.isChoose);
        activity.startActivity(intent);
    }
}

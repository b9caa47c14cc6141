/*
 * Binds each role of the post-list activity to a row and handles the edit, delete and select
 * buttons on that row. Row data and selection state live on the activity: roles, chooseMode and
 * selectedIndex are read on every bind, and a select tap writes selectedIndex and then redraws the
 * whole list. A role whose dataRange is 1 can't be selected, edited or deleted. Edit opens the
 * add-post screen for a result, and delete goes through a confirmation dialog.
 */
package app.ui.mail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.AddPostActivity;
import com.gallelia.site.activity.mail.PostListActivity;
import com.gallelia.site.dialog.AlertDialog;

import java.util.List;

public class PostListAdapter extends BaseRecyclerAdapter {
    /**
     * Package-private so PostRoleCallback can reach the activity's roles list and deleteRole
     * through the adapter.
     */
    final PostListActivity activity;

    public PostListAdapter(PostListActivity activity, Context context, int layoutID, List list) {
        super(context, layoutID, list);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // All three buttons route to onClick, which receives the row index and the tapped view.
        holder.setItemClick(R.id.btn_edit,this);
        holder.setItemClick(R.id.btn_delete,this);
        holder.setItemClick(R.id.btn_select,this);
        if (activity.chooseMode) {
            holder.findView(R.id.btn_select).setVisibility(View.VISIBLE);
            // Only the row whose position equals selectedIndex shows the checked image.
            if (activity.selectedIndex == position) {
                holder.setImageResource(R.id.btn_select, R.mipmap.checked_button);
            } else {
                holder.setImageResource(R.id.btn_select, R.mipmap.check_button);
            }
        } else {
            holder.findView(R.id.btn_select).setVisibility(View.INVISIBLE);
        }

        // The hint block is shown only under the last role.
        if (position != activity.roles.size() - 1) {
            holder.findView(R.id.fl_hint).setVisibility(View.GONE);

        } else {
            holder.findView(R.id.fl_hint).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.name,activity.roles.get(position).getName());
        holder.setText(R.id.tv_permissions,"共"+activity.roles.get(position).getListMenu().size()+"项权限");
        // Menu names are joined with commas and the trailing comma is dropped: menus A and B give
        // "A,B", and a role with no menus leaves the text empty.
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i <  activity.roles.get(position).getListMenu().size(); i++) {
            sb.append(activity.roles.get(position).getListMenu().get(i).getM_Name()+",");
        }
        if (sb.length()>0){
            sb.deleteCharAt(sb.length()-1);
        }
        holder.setText(R.id.tv_power,sb.toString());
    }

    @Override
    public void onClick(int index, View view) {
        switch (view.getId()){
            case R.id.btn_select:
                if (activity.roles.get(index).getDataRange()==1){
                    activity.showToast("不能选择总经理职务");
                }else {
                    activity.selectedIndex = index;
                    notifyDataSetChanged();
                }
                break;
            case R.id.btn_edit:
                if (activity.roles.get(index).getDataRange() == 1) {//不能编辑总经理 职务
                    activity.showToast("不能编辑总经理职务");
                    return;
                }
                Intent intent=new Intent(activity,AddPostActivity.class);
                intent.putExtra("title", 108);
                intent.putExtra("name",activity.roles.get(index).getName());
                intent.putExtra("postId",activity.roles.get(index).getId());
                activity.startActivityForResult(intent, 1101);
                break;
            case R.id.btn_delete:
                if (activity.roles.get(index).getDataRange()==1){
                    activity.showToast("不能删除总经理职务");
                    return;
                }
                // When the dialog's callback fires, PostRoleCallback stores the position as
                // pendingPosition and calls deleteRole with that role's id.
                new AlertDialog(activity, new PostRoleCallback(this)).showDeleteConfirm(index);
                break;
            default:
                break;
        }

    }
}

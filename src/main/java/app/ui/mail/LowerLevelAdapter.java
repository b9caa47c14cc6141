/*
 * Shows one level of a list from the activity's items. Type 1 entries are sections with a member
 * count, and type 2 entries are users with avatar name, full name and role. Tapping a section
 * opens a new LowerLevelActivity for it. Managers also see edit and delete icons on user rows,
 * which lead to AddParsonActivity or a delete confirm. The row matching the activity's user can be
 * neither edited nor deleted.
 */
package app.ui.mail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.AddParsonActivity;
import com.gallelia.site.activity.mail.LowerLevelActivity;
import com.gallelia.site.bean.BaseRecyBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.view.NameView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import app.session.UserSession;
import java.io.Serializable;
import java.util.List;

public class LowerLevelAdapter extends MultiTypeAdapter {

    public final LowerLevelActivity activity;

    public LowerLevelAdapter(LowerLevelActivity lowerLevelActivity, Context context, List itemList) {
        super(context, itemList);
        activity = lowerLevelActivity;
    }

    @Override
    public int getItemType(int position) {
        return ((BaseRecyBean) activity.items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        if(((BaseRecyBean) activity.items.get(position)).getType() == 1){
            MailListBean.SectionListBean sectionListBean = (MailListBean.SectionListBean) activity.items.get(position);
            // A section shows its title followed by its count in brackets, e.g. "Title(4)".
            holder.setText(R.id.name, sectionListBean.getTitle() + "(" + sectionListBean.getNum() + ")");
            holder.setItemClick(R.id.name, this);
        }
        else if(((BaseRecyBean) activity.items.get(position)).getType() == 2){
            MailListBean.UserListBean userListBean = (MailListBean.UserListBean) activity.items.get(position);
            // Edit and delete icons are visible only to managers. Their handlers are attached
            // either way, but a GONE view cannot be tapped.
            if(UserSession.getInstance().isManager()){
                holder.findView(R.id.ivEdit).setVisibility(View.VISIBLE);
                holder.findView(R.id.ivDelete).setVisibility(View.VISIBLE);

            }else{
                holder.findView(R.id.ivEdit).setVisibility(View.GONE);
                holder.findView(R.id.ivDelete).setVisibility(View.GONE);

            }

            holder.setItemClick(R.id.ivEdit, this);
            holder.setItemClick(R.id.ivDelete, this);
            NameView imageView = holder.findView(R.id.ivHead);
            imageView.setName(userListBean.getFullName());
            holder.setText(R.id.name, userListBean.getFullName());
            holder.setText(R.id.tvPost, userListBean.getRoleName());
        }

    }

    @Override
    public void onClick(int position, View v) {
        switch (v.getId()) {
            case R.id.ivEdit:
                // userId is stored on the activity before the self check, so it changes even when
                // editing is refused with the can't-edit-yourself toast.
                activity.userId = ((MailListBean.UserListBean) activity.items.get(position)).getId();
                if (activity.user.getId().equals(activity.userId)) {
                    activity.showToast("不能修改自己");
                } else {
                    activity.openPage(106, AddParsonActivity.class);
                }

                break;
            case R.id.ivDelete:
                String userId = ((MailListBean.UserListBean) activity.items.get(position)).getId();
                // Deleting your own row does nothing and shows no message. Other rows get a
                // confirm dialog whose listener keeps the user id captured here.
                if(!activity.user.getId().equals(userId)){
                    AlertDialog adialog = new AlertDialog(activity,new LowerLevelDeleteListener(this,userId));
                    adialog.showDeleteConfirm(position);
                }
                break;
            case R.id.name:
                Intent intent = new Intent(activity,LowerLevelActivity.class);
                // The section bean is passed as a Serializable extra, so the cast requires its
                // class to implement Serializable.
                intent.putExtra("bean", (Serializable) activity.items.get(position));
                activity.startActivity(intent);
                break;
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        // Type 1 uses the parent layout, type 2 the child layout, and anything else the other
        // layout.
        switch (viewType) {
            case 1:
                return  R.layout.item_lower_level_parent;
            case 2:
                return R.layout.item_lower_level_child;
        }
        return R.layout.item_lower_level_other;
    }
}

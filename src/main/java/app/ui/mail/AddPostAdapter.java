/*
 * Renders the role editor as a mixed list built from the activity's menuList. Section 1 is a name
 * field, section 0 is a foldable menu row with a checkbox, and any other section is a confirm
 * button. Checkbox changes write isEdit into the matching ListMenuBean through
 * PostCheckChangeListener, and folding toggles level between 1 and 2. The confirm button validates
 * roleId and the typed name before calling addSubRole or updateRole. The activity's nameEdit is
 * reassigned to the name field each time that row binds.
 */
package app.ui.mail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.gallelia.site.R;
import com.gallelia.site.activity.mail.AddPostActivity;
import com.gallelia.site.bean.ListMenuBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class AddPostAdapter extends MultiTypeAdapter {

    public final AddPostActivity activity;
    /**
     * One checked-change listener is shared by all rows, and it finds its item through the
     * checkbox tag.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new PostCheckChangeListener(this);

    public AddPostAdapter(AddPostActivity addPostActivity, Context context, List Menulist) {
        super(context, Menulist);
        activity = addPostActivity;
    }

    @Override
    public int getItemType(int position) {
        // The item's section number doubles as the view type that getLayoutId consumes.
        return ((ListMenuBean) activity.menuList.get(position)).getSecition();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        if (getItemType(position) == 1) {
            EditText previousEdit = activity.nameEdit;
            activity.nameEdit = holder.findView(R.id.roleNameEt);
            // Keeps text already in an earlier bound field; otherwise prefills the name when one exists.
            if (previousEdit != null) {
                activity.nameEdit.setText(previousEdit.getText().toString());
            } else if (!TextUtils.isEmpty(activity.roleName)) {
                activity.nameEdit.setText(activity.roleName);
            }

        } else if (getItemType(position) == 0) {
            holder.setText(R.id.name, ((ListMenuBean) activity.menuList.get(position)).getM_Name());
            // Level 1 shows the expand icon and, if showEdit is set, the checkbox. Any other level
            // shows the collapse icon with no checkbox.
            if (((ListMenuBean) activity.menuList.get(position)).getLevel() == 1) {
                if (((ListMenuBean) activity.menuList.get(position)).isShowEdit()) {
                    holder.show(R.id.checkBox);
                } else {
                    holder.hide(R.id.checkBox);
                }
                holder.setImageResource(R.id.rvAddIcon, R.mipmap.ico_menu_folder_expand);
                CheckBox cb = holder.findView( R.id.checkBox);
                // detach the listener of a recycled row so setChecked does not write into the previous row's item
                cb.setOnCheckedChangeListener(null);
                if (((ListMenuBean) activity.menuList.get(position)).getIsEdit() == 0) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                cb.setOnCheckedChangeListener(checkedListener);
                // PostCheckChangeListener parses this tag to find its item, so it is refreshed on
                // every bind of a recycled row.
                cb.setTag(position);
            } else {
                holder.setImageResource(R.id.rvAddIcon, R.mipmap.ico_menu_folder_collapse);
                holder.hide(R.id.checkBox);
            }
            holder.setItemClick(R.id.rvAddIcon, this);
        } else {
            holder.setItemClick(R.id.btnConfirm, this);
        }
    }

    @Override
    public void onClick(int i, View view) {
        switch (view.getId()) {
            case R.id.rvAddIcon:
                // Level 1 goes to 2 and any other level goes to 1, and then the whole list is
                // redrawn.
                if (((ListMenuBean) activity.menuList.get(i)).getLevel() == 1) {
                    ((ListMenuBean) activity.menuList.get(i)).setLevel(2);
                } else {
                    ((ListMenuBean) activity.menuList.get(i)).setLevel(1);
                }
                notifyDataSetChanged();
                break;
            case R.id.btnConfirm:
                // A missing roleId aborts with a data-error toast, and an empty or absent name
                // field aborts with a prompt to enter the role name.
                if (TextUtils.isEmpty(activity.roleId)) {
                    activity.showToast("数据异常");
                    return;
                }
                String roleName = activity.nameEdit != null ? activity.nameEdit.getText().toString() : "";
                if (TextUtils.isEmpty(roleName)) {
                    activity.showToast("请输入职务名称");
                    return;
                }

                // Mode 107 adds a sub-role and every other mode updates the role. Progress is
                // shown only once both checks have passed.
                if (activity.mode == 107) {
                    activity.addSubRole(roleName);
                } else {
                    activity.updateRole(roleName);
                }
                activity.showProgress("");
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Section 1 maps to the name layout, 0 to the content row, and any other value to the
        // button layout.
        if (viewType == 1) {
            return R.layout.item_add_post_name;
        } else if (viewType == 0) {
            return R.layout.item_add_post_content;
        }
        return R.layout.item_add_post_button;
    }

}

/*
 * Shows the project disk fragment's folders as a list in which type 1 rows are a create-folder
 * entry and all others are folders. It shares edit-mode state with the fragment. In edit mode,
 * tapping a folder makes it the single checked one; otherwise tapping opens its files. Long
 * presses go through FolderLongClickListener, which turns edit mode on.
 */
package disk;

import android.content.Context;
import android.view.View;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.bean.FolderListBean;
import com.gallelia.site.fragment.disk.ProjectDiskFragment;

import java.util.List;

public class ProjectDiskAdapter extends MultiTypeAdapter {
    public final ProjectDiskFragment fragment;
    /**
     * One listener instance is shared by all folder rows; it reads the row position from each
     * view's tag.
     */
    public View.OnLongClickListener longClickListener = new FolderLongClickListener(this);

    public ProjectDiskAdapter(ProjectDiskFragment fragment, Context context, List data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public int getItemType(int position) {
        return fragment.folderList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        int itemType = getItemType(position);
        if (itemType == 1) {
            holder.setText(R.id.folder_title_tv, "新建文件夹");
            holder.setImageResource(R.id.folder_image_iv, R.drawable.icon_folder_add);

        } else {
            FolderListBean listBean = fragment.folderList.get(position);
            holder.setText(R.id.folder_title_tv, listBean.getTitle());
            holder.setImageResource(R.id.folder_image_iv, R.drawable.icon_folder_blue);
            // A folder shows as checked only when edit mode is on and the folder is marked, so
            // leaving edit mode hides the marks without resetting them.
            holder.setChecked(R.id.file_checker, ProjectDiskFragment.isEditMode(fragment) && listBean.isCheck());
            // FolderLongClickListener parses this position tag to find the row.
            holder.getItemView().setTag(position);
            holder.getItemView().setOnLongClickListener(longClickListener);
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        int itemType = getItemType(position);

        if (itemType == 1) {
            // Tapping the create entry opens an input dialog with mode 1 and an empty initial
            // text.
            ProjectDiskFragment.openInputDialog(fragment, 1, "新建文件夹", "");
        } else {
            if (ProjectDiskFragment.isEditMode(fragment)) {
                // Selection is exclusive: for position 2, only index 2 ends up checked.
                for (int i = 0; i < fragment.folderList.size(); i++) {
                    fragment.folderList.get(i).setCheck(position == i);
                }
                notifyDataSetChanged();
            } else {
                FolderListBean folderBean = fragment.folderList.get(position);
                fragment.startActivity(FilesActivity.newIntent(context, fragment.type, ProjectDiskFragment.getProId(fragment), folderBean.getId(), folderBean.getTitle()));
            }
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // Both row kinds share one layout; only the bound text and icon differ.
        return R.layout.layout_folder_item;
    }

}

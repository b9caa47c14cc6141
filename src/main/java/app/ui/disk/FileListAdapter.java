/*
 * Multi-type adapter for the add-files list that reads every row by position from the activity's
 * items, not from the constructor's data. An item's file type picks both its layout and how it is
 * bound. Types 1 and 2 get an icon or thumbnail plus the progress and status views from
 * bindItemViews, and type 3 shows only a name. Row taps open a local viewer for documents or a
 * preview of all images. Tapping the progress label of a status 1 item resets it to 0 and queues
 * it again with the download service.
 */
package app.ui.disk;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.database.FileUpModel;
import app.ui.dialog.ChooseItemDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.disk.AddFilesActivity;
import com.gallelia.site.view.CircleBarView;

import com.gallelia.site.preview.PreviewItem;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends MultiTypeAdapter {
    public final AddFilesActivity activity;

    public FileListAdapter(AddFilesActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return activity.items.get(position).getFileType();
    }

    @Override
    public int getLayoutId(int itemType) {
        int layoutId;
        switch (itemType) {
            // Default falls through into cases 1 and 2, so every type except 3 gets
            // item_disk_file_up. For example, type 0 or 7 uses that layout too.
            default:
            case 1:
            case 2:
                layoutId = R.layout.item_disk_file_up;
                break;
            case 3:
                layoutId = R.layout.item_disk_file_down;
                break;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        FileUpModel bean = activity.items.get(position);
        // A type outside 1 to 3 gets the up layout but binds nothing, so its views keep whatever
        // they held.
        int type = getItemType(position);
        switch (type) {
            case 1:
                String suffix = bean.getFileSuffix();
                int imageId;
                // The suffix is matched by substring in this order. For example, "pptx" gets the
                // ppt icon, "xlsx" gets xls and "doc" gets the other icon. A null suffix throws.
                if (suffix.contains("ppt")) {
                    imageId = R.drawable.ppt;
                } else if (suffix.contains("pdf")) {
                    imageId = R.drawable.pdf;
                } else if (suffix.contains("xls")) {
                    imageId = R.drawable.xls;
                } else {
                    imageId = R.drawable.other;
                }
                holder.setImageResource(R.id.item_img, imageId);
                bindItemViews(holder, bean);
                break;
            case 2:
                // Images load from the local file path, and img_default is passed as the default
                // drawable.
                holder.loadImage(R.id.item_img, bean.getFilePath(), R.drawable.img_default);
                bindItemViews(holder, bean);
                break;
            case 3:
                // Type 3 rows set only the name, and no item listener is registered for them here.
                holder.setText(R.id.down_name, bean.getFileName());
        }

    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Only types 1 and 2 react to a tap, so a type 3 row tap does nothing.
        FileUpModel bean = activity.items.get(position);
        int type = bean.getFileType();
        switch (type) {
            case 1:
                activity.startActivity(FileLookActivity.createLocalIntent(context,
                        bean.getFilePath(),
                        bean.getFileName()));
                break;
            case 2:
                // The preview list holds only type 2 items in list order, and location is the
                // tapped item's index within that filtered list. For example, with items [doc, img
                // A, doc, img B] and B tapped, location is 1.
                List<PreviewItem> items = new ArrayList<>();
                int location = 0;
                for (FileUpModel imageBean : activity.items) {
                    if (imageBean.getFileType() != 2) continue;
                    // The match is by reference, so the same object must appear in items.
                    if (bean == imageBean)
                        location = items.size();
                    PreviewItem item = new PreviewItem();
                    item.setUrl(imageBean.getFilePath());
                    item.setTitle(imageBean.getFilePath());
                    items.add(item);
                }
                new ChooseItemDialog(activity).show(location, items, false);
                break;
        }
    }


    @Override
    public void onClick(int position, View v) {
        // Only clicks on the up_progress label, which bindItemViews hooks up, are handled.
        if (v.getId() == R.id.up_progress) {
            FileUpModel bean = activity.items.get(position);
            // Only status 1 items can be retried. The status is set to 0 and the list redrawn, so
            // the row switches to the progress layout before the task is queued.
            if (bean.getStatus() == 1) {
                bean.setStatus(0);
                activity.refreshList(true);
                // If the service is not yet connected, the item is only reset to 0 and is not
                // queued.
                if (activity.downService != null) {
                    List<FileUpModel> fileUpModels = new ArrayList<>();
                    fileUpModels.add(bean);
                    activity.downService.addTasks(activity.dirCode, fileUpModels);
                }
            }
        }
    }

    public final void bindItemViews(AdapterViewHolder holder, FileUpModel bean) {
        holder.setText(R.id.item_name, bean.getFileName());
        CircleBarView progressBar = holder.findView(R.id.item_progress_bar);
        // A negative priority shows 0 on the bar and "| |" on the label instead of a percentage.
        // For example, priority 42 shows 42%, while priority -1 shows 0 and "| |".
        progressBar.setProgressNum(bean.getPriority() < 0 ? 0 : bean.getPriority());
        TextView tvProgress = holder.findView(R.id.up_progress);
        String content;
        if (bean.getPriority() < 0) {
            content = "| |";
        } else {
            content = bean.getPriority() + "%";
        }
        tvProgress.setText(content);
        holder.hide(R.id.item_label);
        // Every branch sets the label and bar visibility and the up_time and item_length content
        // explicitly, so a row shows nothing left over from its previous item.
        switch (bean.getStatus()) {
            // Status 2 hides both progress views and shows the upload date as yyyy-MM-dd and the
            // formatted size.
            case 2:
                tvProgress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                holder.setText(R.id.up_time,
                        TimeUtils.millis2String(bean.getUpTime(), "yyyy-MM-dd"));
                holder.setText(R.id.item_length, activity.formatSize(bean.getSize()));
                holder.show(R.id.item_length);
                break;
            // Status 1 hides the bar but keeps the label visible, in blueText with the text "重传",
            // which is the state onClick acts on.
            case 1:
                tvProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                holder.setText(R.id.up_time,
                        TimeUtils.millis2String(bean.getUpTime(), "yyyy-MM-dd"));
                holder.setText(R.id.item_length, activity.formatSize(bean.getSize()));
                holder.show(R.id.item_length);
                tvProgress.setTextColor(ContextCompat.getColor(context, R.color.blueText));
                tvProgress.setText("重传");
                break;
            // Any other status keeps the percentage text set above, shows the bar, puts the size
            // in up_time and hides item_length.
            default:
                tvProgress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                holder.setText(R.id.up_time, activity.formatSize(bean.getSize()));
                holder.hide(R.id.item_length);
                tvProgress.setTextColor(ContextCompat.getColor(context, R.color.textAccent));

        }
        // The progress label is hooked to this adapter's click handling and the row to its item
        // handling on every bind.
        holder.setItemClick(tvProgress, this);
        holder.setItemListener(this);
    }
}

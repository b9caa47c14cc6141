/*
 * Binds file entries to rows. Type 1 entries show an image; the others show a document icon picked
 * from the URL extension. Each row also shows name, time, size and a checkbox. Rows are read from
 * the activity's fileList, and its selectionActive flag decides whether taps toggle checks or open
 * the file. Each check change ends in activity.updateSelectionState().
 */
package app.ui.disk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.disk.FilesActivity;
import com.gallelia.site.bean.FilesBean;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.ChooseItemDialog;
import com.gallelia.site.preview.PreviewItem;
import java.util.ArrayList;
import java.util.List;

public class FilesAdapter extends BaseRecyclerAdapter {

    public final FilesActivity activity;
    public View.OnLongClickListener listener = new FileLongClickListener(this);

    public FilesAdapter(FilesActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        FilesBean data = (FilesBean) activity.fileList.get(position);
        if (data.getFileType() == 1) {
            // A missing thumbnail falls back to the full image URL, and the grid icon is passed as
            // the default image.
            if (TextUtils.isEmpty(data.getThumbnail())) {
                holder.loadImage(R.id.imgView, data.getUrl(), R.mipmap.ic_livegridview);
            } else {
                holder.loadImage(R.id.imgView, data.getThumbnail(), R.mipmap.ic_livegridview);
            }
        } else {
            String url = data.getUrl();
            String suffix = "";
            // The suffix keeps its dot and runs to the end of the URL, so "a/report.xlsx" gives
            // ".xlsx", which contains "xls". With no dot, or a dot only at index 0, the suffix
            // stays empty and the generic icon is chosen.
            int index = url.lastIndexOf(".");
            if (index > 0) {
                suffix = url.substring(index);

            }
            int i;
            if (suffix.contains("ppt")) {
                i = R.mipmap.ico_news_attach_ppt;
            } else if (suffix.contains("pdf")) {
                i = R.mipmap.ico_news_attach_pdf;
            } else if (suffix.contains("xls")) {
                i = R.mipmap.ico_news_attach_excel;
            } else {
                i = R.mipmap.ico_news_attach_other;
            }
            holder.setImageResource(R.id.imgView, i);
        }
        holder.setText(R.id.tvName, data.getFileName());
        holder.setText(R.id.tvTime, data.getTime());
        // Sizes below 1 are multiplied by 1024 and labelled KB, and the rest are labelled M
        // unchanged. For example, 0.5 is shown as 0.5 × 1024 with KB, while 3 is shown as 3 with
        // M.
        String fileSize = data.getSize() < 1 ? (data.getSize() * 1024) + "KB" : data.getSize() + "M";
        holder.setText(R.id.tvSize, fileSize);
        ImageView iv = holder.findView(R.id.ivSelect);
        // In selection mode the icon mirrors the item's check and uses the small padding.
        // Otherwise it always shows unchecked, with the large padding.
        if (activity.selectionActive) {
            int id = data.isCheck() ? R.mipmap.ico_check_box_choose : R.mipmap.ico_check_box_unchoose;
            iv.setImageResource(id);
            iv.setPadding(activity.spaceSmall, activity.spaceSmall, activity.spaceSmall,
                    activity.spaceSmall);
        } else {
            iv.setImageResource(R.mipmap.ico_check_box_unchoose);
            iv.setPadding(activity.spaceLarge, activity.spaceLarge, activity.spaceLarge, activity.spaceLarge);
        }
        holder.setItemClick(R.id.ivSelect, this);
        holder.getItemView().setTag(position);
        holder.getItemView().setOnLongClickListener(listener);
        holder.setItemListener(this);
    }

    @Override
    public void onClick(int position, View v) {
        if (v.getId() == R.id.ivSelect) {
            if (activity.selectionActive) {
                // With selection active, tapping the checkbox acts like tapping the row and
                // toggles that item's check.
                onItemClick(null, position);
            } else {
                // Outside selection mode the tapped item becomes the only checked entry and every
                // other one is cleared, before the activity updates its selection state.
                for (int i = 0; i < activity.fileList.size(); i++) {
                    ((FilesBean) activity.fileList.get(i)).setCheck(position == i);
                }
                activity.updateSelectionState();
            }
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        FilesBean data = (FilesBean) activity.fileList.get(position);
        if (activity.selectionActive) {
            data.setCheck(!data.isCheck());
            activity.updateSelectionState();
        } else {
            if (data.getFileType() == 1) {
                // p becomes the tapped image's index among images only, not its list position. For
                // entries [doc, imgA, doc, imgB], tapping imgB gives p = 1. Matching is by object
                // identity.
                int p = 0;
                List<PreviewItem> listItem = new ArrayList<>();
                for (FilesBean imgData : (List<FilesBean>) activity.fileList) {
                    if (imgData.getFileType() != 1) continue;
                    if (imgData == data) {
                        p = listItem.size();
                    }
                    PreviewItem item = new PreviewItem();
                    item.setUrl(imgData.getUrl());
                    item.setThumbnailUrl(TextUtils.isEmpty(imgData.getThumbnail()) ? imgData.getUrl() : imgData.getThumbnail());
                    listItem.add(item);
                }
                new ChooseItemDialog(activity).show(p, listItem, true);
            } else {
                activity.startActivity(FileLookActivity.createIntent(context, data.getId(), data.getUrl(), data.getFileName(), true));
            }
        }
    }
}

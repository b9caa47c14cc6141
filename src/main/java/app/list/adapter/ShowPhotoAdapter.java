/*
 * Shows the fragment's fileList of attachments in a grid. Images (fileType 1) load their thumbnail
 * or url, and other files get an icon chosen from the url's extension. Tapping an image opens a
 * one-item preview dialog, and tapping anything else opens the file viewer by id and url.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.fragment.ShowPhotoFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.ChooseItemDialog;
import com.gallelia.site.preview.PreviewItem;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoAdapter extends BaseRecyclerAdapter {

    public final ShowPhotoFragment showPhotoFragment;

    public ShowPhotoAdapter(ShowPhotoFragment showPhotoFragment, Context context,
                            int layoutId, List datas) {
        super(context, layoutId, datas);

        this.showPhotoFragment = showPhotoFragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        FilesBean filesBean = (FilesBean) showPhotoFragment.fileList.get(position);
        if (filesBean.getFileType() == 1) {
        	 // An empty thumbnail falls back to the full url.
        	 holder.loadImage(R.id.iv_file, TextUtils.isEmpty(filesBean.getThumbnail()) ? filesBean.getUrl() : filesBean.getThumbnail(), R.drawable.icon_place_holder_180_110);
        } else {
            String url = filesBean.getUrl();
            // The extension runs from the last dot onward; a dot at index 0, or no dot at all,
            // leaves it empty and keeps the doc icon. The checks go ppt, pdf, then xls by
            // substring, so ".pptx" gets the ppt icon and ".xlsx" gets the xls icon.
            int pos = url.lastIndexOf(".");
            String type = "";
            if (pos > 0) {
                type = url.substring(pos);
            }
            int iconId = R.drawable.icon_develop_doc;
            if (type.contains("ppt")) {
                iconId = R.drawable.icon_develop_ppt;
            } else if (type.contains("pdf")) {
                iconId = R.drawable.icon_develop_pdf;
            } else if (type.contains("xls")) {
                iconId = R.drawable.icon_develop_xls;
            }
            holder.setImageResource(R.id.iv_file, iconId);
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        FilesBean filesBean = (FilesBean) showPhotoFragment.fileList.get(position);
        if (filesBean.getFileType() == 1) {
        	List<PreviewItem> itemList = new ArrayList<>();
            PreviewItem photoPreview = new PreviewItem();
            photoPreview.setThumbnailUrl(TextUtils.isEmpty(filesBean.getThumbnail()) ? filesBean.getUrl() : filesBean.getThumbnail());
            photoPreview.setUrl(filesBean.getUrl());
            itemList.add(photoPreview);
            ChooseItemDialog dialog = new ChooseItemDialog(showPhotoFragment.getActivity());
            // Only the tapped image is previewed, so the dialog starts at index 0.
            dialog.show(0, itemList, true);
        } else {
        	showPhotoFragment.startActivity(FileLookActivity.createIntent(showPhotoFragment.getContext(), filesBean.getId(), filesBean.getUrl(), filesBean.getFileName(), false));
        }
    }
}

/*
 * Binds the fragment's fileList to a grid of upload tiles and handles taps on them. Each entry's
 * recyType sets its role: 0 is the add tile, 1 is a document held as FileDetail, and 2 is a
 * picture held as SelectPhotoBean; binding and clicks both branch on this value. Deleting an entry
 * edits fileList in place and puts the add tile back while there is room below maxCount. Tapping
 * an entry opens the picker dialog, a file viewer or an image preview.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.BaseFileBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.SelectPhotoBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.ChooseItemDialog;
import com.gallelia.site.preview.PreviewItem;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoAdapter extends BaseRecyclerAdapter {
    public final SelectPhotoFragment selectPhotoFragment;

    public SelectPhotoAdapter(SelectPhotoFragment selectPhotoFragment, Context context,
                              int layoutId, List datas) {
        super(context, layoutId, datas);

        this.selectPhotoFragment = selectPhotoFragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // Entries are read from the fragment's fileList rather than the base adapter's list, so
        // both must hold the same items in the same order.
        BaseFileBean baseFileBean = (BaseFileBean) selectPhotoFragment.fileList.get(position);
        ImageView ivDelete = holder.findView(R.id.iv_delete);
        TextView tvProgress = holder.findView(R.id.tv_progress);
        int recyType=baseFileBean.getRecyType();
        switch (recyType) {
		// The add tile shows a fixed icon and hides the delete button and the progress label,
		// since there is nothing to delete or upload.
		case 0:
			holder.setImageResource(R.id.iv_image, R.drawable.jian);
            ivDelete.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
			break;
		case 1:
			FileDetail fileDetail=(FileDetail)baseFileBean;
			holder.setImageResource(R.id.iv_image, fileDetail.getRes());
			holder.setItemClick(R.id.iv_delete, this);
			ivDelete.setVisibility(View.VISIBLE);
			// The order of these checks matters. A non-empty url marks the upload as done whatever
			// the progress value is. After that, -3 hides the label, -2 and -1 show the waiting
			// and failed labels, and any other value prints as a percent, so 45 shows 45%.
			if (!TextUtils.isEmpty(fileDetail.getUrl())) {
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("上传成功");
            } else if (fileDetail.getProgress() == -3) {
                tvProgress.setVisibility(View.GONE);
            } else if (fileDetail.getProgress() == -2) {
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("等待上传");
            } else if (fileDetail.getProgress() == -1) {
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("上传失败");
            } else {
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText(fileDetail.getProgress() + "%");
            }
			break;
		case 2:
			    SelectPhotoBean photoBean = (SelectPhotoBean) baseFileBean;
	           holder.setItemClick(R.id.iv_delete, this);
	            ivDelete.setVisibility(View.VISIBLE);
	            // The thumbnail uses the local file path first, then the uploaded url, and
	            // otherwise shows the placeholder drawable.
	            if (photoBean.getLocalMedia() != null) {
	            	holder.loadImage(R.id.iv_image, photoBean.getLocalMedia().getPath(), R.drawable.icon_place_holder_180_110);
	            } else if (!TextUtils.isEmpty(photoBean.getUrl())) {
	            	holder.loadImage(R.id.iv_image, photoBean.getUrl(), R.drawable.icon_place_holder_180_110);
	            } else {
	            	holder.setImageResource(R.id.iv_image, R.drawable.icon_place_holder_180_110);
	            }

	            // Same status order as for documents, with the url checked first; only the text of
	            // the done label differs.
	            if (!TextUtils.isEmpty(photoBean.getUrl())) {
	                tvProgress.setVisibility(View.VISIBLE);
	                tvProgress.setText("已上传");
	            } else if (photoBean.getProgress()==-3) {
	                tvProgress.setVisibility(View.GONE);
	            } else if (photoBean.getProgress()==-2) {
	                tvProgress.setVisibility(View.VISIBLE);
	                tvProgress.setText("等待上传");
	            } else if (photoBean.getProgress()==-1) {
	                tvProgress.setVisibility(View.VISIBLE);
	                tvProgress.setText("上传失败");
	            } else {
	                tvProgress.setVisibility(View.VISIBLE);
	                tvProgress.setText(photoBean.getProgress() + "%");
	            }
			break;
		default:
			break;
		}
       
        holder.setItemListener(this);
    }

    @Override
    public void onClick(int position, View view) {
        // A negative position is ignored before any list access.
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.iv_delete:
                // After the entry is removed, the add tile is appended only if the list is now
                // below maxCount and does not already hold it. With maxCount 9, nine pictures and
                // no tile, deleting one leaves eight and the tile returns at index 8.
                selectPhotoFragment.fileList.remove(position);
                selectPhotoFragment.adapter.notifyItemRemoved(position);
                if (selectPhotoFragment.fileList.size() < selectPhotoFragment.maxCount && !selectPhotoFragment.fileList.contains(selectPhotoFragment.addItem)) {
                	selectPhotoFragment.fileList.add( selectPhotoFragment.addItem);
                	selectPhotoFragment.adapter.notifyItemInserted(selectPhotoFragment.fileList.size() - 1);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        BaseFileBean baseFileBean = (BaseFileBean) selectPhotoFragment.fileList.get(position);
        int recyType=baseFileBean.getRecyType();
        switch (recyType) {
		case 0:
			 selectPhotoFragment.showPhotoDialog();
			break;
		case 1:
			FileDetail fileDetail=(FileDetail)baseFileBean;
			// A document stored locally opens from its data path first, and an uploaded one opens
			// by id and url; if it has neither, the tap does nothing.
			if(!TextUtils.isEmpty(fileDetail.getData())){
				selectPhotoFragment.startActivity(FileLookActivity.createLocalIntent(context,fileDetail.getData(), baseFileBean.getName()));
			}else if(!TextUtils.isEmpty(fileDetail.getUrl())){
				selectPhotoFragment.startActivity(FileLookActivity.createIntent(context,fileDetail.getId(),fileDetail.getUrl(), baseFileBean.getName(),false));
			}
			break;
		case 2:
			 // The preview list holds only pictures that have a local path or a url, and position1
			 // is the tapped picture's index in that list, matched by identity. For [picture A,
			 // document, picture B], tapping B gives [A, B] with position1 = 1.
			 List<PreviewItem> itemList = new ArrayList<>();
	            int position1 = 0;
	            for (BaseFileBean bean : (List<BaseFileBean>) selectPhotoFragment.fileList) {
	                if (bean.getRecyType() != 2) {
	                    continue;
	                } else {
	                    if (baseFileBean == bean) {
	                        position1 = itemList.size();
	                    }

	                    SelectPhotoBean photoBean = (SelectPhotoBean)bean;
	                    LocalMedia localMedia = photoBean.getLocalMedia();
	                    if (localMedia != null) {
	                        PreviewItem photoView = new PreviewItem();
	                        photoView.setUrl(localMedia.getPath());
	                        photoView.setThumbnailUrl(localMedia.getPath());
	                        itemList.add(photoView);
	                    } else if (!TextUtils.isEmpty(photoBean.getUrl())) {
	                        PreviewItem photoView = new PreviewItem();
	                        photoView.setUrl(photoBean.getUrl());
	                        photoView.setThumbnailUrl(photoBean.getUrl());
	                        itemList.add(photoView);
	                    }
	                }
	            }
	            ChooseItemDialog dialog = new ChooseItemDialog(selectPhotoFragment.getActivity());
	            dialog.show(position1, itemList, false);
			break;

		default:
			break;
		}
       
    }
}

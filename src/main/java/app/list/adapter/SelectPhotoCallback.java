/*
 * Runs the option picked in the fragment's add-photo chooser. Option 0 opens the camera, 1 opens
 * the album with maxCount and the pictures already picked locally, and 2 opens the file selector
 * with the data paths of the documents already listed. Both scans skip the add tile, so it is
 * never passed on.
 */
package app.list.adapter;

import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.bean.BaseFileBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.SelectPhotoBean;
import com.gallelia.site.fragment.SelectPhotoFragment;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback.ActionCallback;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoCallback implements ActionCallback {
    public final SelectPhotoFragment selectPhotoFragment;

    public SelectPhotoCallback(SelectPhotoFragment selectPhotoFragment) {
        this.selectPhotoFragment = selectPhotoFragment;
    }

    @Override
    public void onAction(int position, Object object) {
        switch (position) {
            case 0:
                selectPhotoFragment.presenter.openCamera(false);
                break;
            case 1:
                List<LocalMedia> localMedias = new ArrayList<>();
                // Only recyType 2 entries that have local media are passed, so pictures known only
                // by url are not marked as picked in the album.
                for (BaseFileBean baseFileBean : (List<BaseFileBean>) selectPhotoFragment.fileList) {
                	if (baseFileBean.getRecyType() == 0) {
                        continue;
                    }
                    if (baseFileBean.getRecyType() == 2) {
                        SelectPhotoBean photoBean = (SelectPhotoBean)baseFileBean;
                        if (photoBean.getLocalMedia() != null) {
                            localMedias.add(photoBean.getLocalMedia());
                        }
                    }
                }
                selectPhotoFragment.presenter.openAlbum(selectPhotoFragment.maxCount, localMedias);
                break;
            case 2:
            	ArrayList<String> origins = new ArrayList<>();
                // Each recyType 1 entry's data path is collected as it is and sent to the selector
                // together with the fragment's tag3.
                for (BaseFileBean bean : (List<BaseFileBean>) selectPhotoFragment.fileList) {
                    if (bean.getRecyType() == 0) {
                        continue;
                    } 
                    if (bean.getRecyType() == 1) {
                    	origins.add(((FileDetail) bean).getData());
                    }
                }
                selectPhotoFragment.startActivity(FileSelectAcitivity.newIntent(selectPhotoFragment.getContext(), origins, false, selectPhotoFragment.tag3));
                break;

        }
    }
}

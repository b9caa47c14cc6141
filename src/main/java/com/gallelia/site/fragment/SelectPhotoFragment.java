/*
 * Lets the user pick photos and files, shows them in a grid, uploads them and hands the resulting
 * URLs back through a SelectCallback. fileList is shared with the adapter and holds type 2 photo
 * entries, type 1 file entries and the addItem entry. Photos arrive via onActivityResult and files
 * via EventBus events tagged with tag3. upload() starts at most uploadLimit transfers, tracked in
 * uploadingMap by request code. Each success or failure starts one more, and once the map empties
 * onAllUploaded calls submitUrls, which reports either the pending count or the URL list.
 */
package com.gallelia.site.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.BaseFileBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.SelectPhotoBean;
import com.gallelia.site.bean.UploadBean;
import com.gallelia.site.dialog.PhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.FileListHolder;
import app.ui.dialog.LoadingDialog;
import app.net.UploadClient;
import app.list.adapter.PhotoRefreshHandler;
import app.list.adapter.SelectPhotoAdapter;
import app.list.adapter.SelectPhotoCallback;
import app.list.adapter.SelectPhotoLayoutManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPhotoFragment extends BaseFragment {

    //文件或图片最大数量
    public int maxCount = 99;

    @BindView(R.id.ll_show_photo_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_show_photo)
    public RelativeLayout relativeLayout;

    @BindView(R.id.tv_select_photo_title)
    public TextView titleTv;

    @BindView(R.id.tv_select_photo_msg)
    public TextView msgTv;

    /**
     * Built over fileList itself, so every change to fileList must be followed by
     * notifyDataSetChanged to reach the grid.
     */
    public BaseRecyclerAdapter adapter;
    public List<BaseFileBean> fileList;
    public PhotoDialog photoDialog = null;
    /**
     * Set from this fragment's toString() in initViews; FileListHolder events whose title differs
     * are ignored, so each instance only takes files picked for it.
     */
    public String tag3;
    public LoadingDialog presenter;
    //同时上传的数量限制
    public int uploadLimit = 3;

    //上传中的文件,key是requestCode
    public Map<Integer, BaseFileBean> uploadingMap = new HashMap<>();

    public Handler handler = new PhotoRefreshHandler(this);

    /**
     * Must be set by upload() before any transfer ends, because submitUrls calls it without a null
     * check.
     */
    public SelectCallback callback = null;

    /**
     * When true, submitUrls joins name, size and thumbnail onto each URL; when false it sends the
     * bare URL.
     */
    public boolean includeDetails = true;

    /**
     * Read only when the dialog is first created; when false the dialog's file option is hidden,
     * and later changes have no effect on an existing dialog.
     */
    public boolean autoShowDialog = true;

    /**
     * The same instance is removed before and re-appended after each list rebuild, so it always
     * ends up last or absent.
     */
    public BaseFileBean addItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_photo;
    }

    @Override
    public void initViews(View view) {
        // The identity string must be taken before register, since events can be delivered as soon
        // as registration completes.
        tag3 = toString();
        EventBus.getDefault().register(this);
        fileList = new ArrayList<>();
        addItem = new BaseFileBean(0);
        fileList.add(addItem);
        adapter = new SelectPhotoAdapter(this, getContext(), R.layout.item_photo, fileList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new SelectPhotoLayoutManager(this, getContext(), 6));
        presenter = new LoadingDialog(this);
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object call) {
        //上传请求成功后回调的状态
        List<UploadBean> list = (List<UploadBean>) data.getData();
        if (list == null) {
            onError(0, "上传失败！", requestCode, call);
            return;
        }
        // Copies the server's URL, name, thumbnail and size onto the entry that started this
        // request, then drops the request from the in-flight map.
        for (UploadBean uploadBean : list) {
            BaseFileBean baseFileBean = uploadingMap.get(requestCode);
            baseFileBean.setUrl(uploadBean.getSrc());
            baseFileBean.setName(uploadBean.getFileName());
            baseFileBean.setThumbnail(uploadBean.getThumbnail());
            baseFileBean.setFileSize(uploadBean.getFileSize());
            uploadingMap.remove(requestCode);
        }
        // Starting the next pending item before the emptiness check keeps the round going until
        // nothing is left to start.
        uploadNextPending();
        //无正在上传的文件，结束刷新，上传，回调
        if (uploadingMap.keySet().size() == 0) {
            onAllUploaded();
        }
    }

    /**
     * 所有文件上传结束
     */
    public final void onAllUploaded() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Stops the delayed progress refresh messages queued by upload().
        handler.removeCallbacksAndMessages(null);
        submitUrls();
    }

    /**
     * 接收选择的文件并显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelectFile(FileListHolder event) {

        // Events posted for other fragment instances carry a different title and are skipped.
        if (!tag3.equals(event.getTitle())) {
            return;
        }
        List<FileDetail> fileDetailList = event.getFiles();
        if (fileDetailList == null || fileDetailList.size() == 0) {
            return;
        }

        // addItem is taken out first so it is neither treated as a file nor left in the middle of
        // the list.
        fileList.remove(addItem);

        //遍历fileList不用iterator报错
        Iterator<BaseFileBean> it = fileList.iterator();
        while (it.hasNext()) {
            BaseFileBean s = it.next();
            if (s.getRecyType() == 1) {
                // isStaleFile returning true means keep; file entries that are neither already
                // uploaded nor still in the new selection are dropped.
                if (!isStaleFile((FileDetail) s, fileDetailList)) {
                    it.remove();
                }
            }
        }
        //重新读一遍文件，保留在列表中的文件，删除了的不要
        for (FileDetail detail : fileDetailList) {
            //避免重复
            if (!isDuplicateFile(detail)) {
                detail.setRes(getFileIconRes(detail));
                fileList.add(detail);
            }
        }

        // Example: with maxCount 99 and 99 entries the add entry is not re-added, so the user
        // cannot pick more.
        if (fileList.size() < maxCount) {
            fileList.add(addItem);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断fileList中的文件是否保留，
     * 判断依据：
     * url不为空且本地文件为空（已上传的文件）
     * 或文件仍在最新fileDetailList中
     *
     * @param detail         fileList中的文件
     * @param fileDetailList 最新文件列表
     * @return 是否保留
     */
    public final boolean isStaleFile(FileDetail detail, List<FileDetail> fileDetailList) {
        // A URL with no local path means the entry came from the server or is already uploaded, so
        // it is kept regardless of the new selection.
        if (!TextUtils.isEmpty(detail.getUrl()) && TextUtils.isEmpty(detail.getData())) {
            return true;
        }

        // Otherwise the entry is kept only if its local path appears in the latest selection.
        for (FileDetail d : fileDetailList) {
            if (d.getData().equals(detail.getData())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查文件是否已在列表中，避免重复
     *
     * @param fileDetail 新文件
     */
    public final boolean isDuplicateFile(FileDetail fileDetail) {
        // Only type 1 entries are compared, by local path; photos and addItem are ignored.
        for (BaseFileBean baseFileBean : fileList) {
            if (baseFileBean.getRecyType() != 1) {
                continue;
            }
            FileDetail detail = (FileDetail) baseFileBean;
            if (fileDetail.getData().equals(detail.getData())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据文件类型返回对应的图片
     */
    public final int getFileIconRes(FileDetail detail) {

        // File types 0 to 3 map to their icons; any other value falls back to the unknown icon.
        switch (detail.getFileType()) {
            case 0:
                return R.drawable.select_file_icon_unknown;
            case 1:
                return R.drawable.select_file_icon_pdf;
            case 2:
                return R.drawable.select_file_icon_xlsx;
            case 3:
                return R.drawable.select_file_icon_txt;
            default:
                return R.drawable.select_file_icon_unknown;
        }
    }

    /**
     * 显示选择图片和文件的对话框
     */
    public final void showPhotoDialog() {

        // The dialog is built once and reused, so options set at creation persist.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(getContext(), new SelectPhotoCallback(this));
            if (!autoShowDialog) {
                photoDialog.hideFiles();
            }
        }
        photoDialog.show();
    }

    /**
     * 开始上传待上传的文件，同时上传的个数不超过uploadLimit
     *
     * @return 是否有文件开始上传
     */
    public final boolean uploadPendingFiles() {

        boolean isHavePending = false;
        int upingCount = 0;

        for (int i = 0; i < fileList.size(); i++) {
            BaseFileBean baseFileBean = fileList.get(i);
            // Entries at -3 or -1 (-1 is set by onError) are reset to -2, making failed items
            // eligible again on each new upload() call.
            if (baseFileBean.getProgress() == -3 || baseFileBean.getProgress() == -1) {
                baseFileBean.setProgress(-2);
            }
            //url为空，进度小于等于-2（未开始上传）且不超过上传限制
            if (!TextUtils.isEmpty(baseFileBean.getUrl()) || baseFileBean.getProgress() > -2) {
                continue;
            }

            // Uses continue rather than break so later entries still get their progress reset.
            // Example: five eligible items with limit 3 start three transfers; the other two stay
            // at -2 for uploadNextPending.
            if (upingCount >= uploadLimit) {
                continue;
            }

            //上传图片
            if (baseFileBean.getRecyType() == 2) {
                // The entry's code is used as the request code, which is how progress, success and
                // error callbacks find it again in uploadingMap.
                upingCount++;
                baseFileBean.setProgress(0);
                uploadingMap.put(baseFileBean.getCode(), baseFileBean);
                SelectPhotoBean selectPhotoBean = (SelectPhotoBean) baseFileBean;
                isHavePending = true;
                String path = selectPhotoBean.getLocalMedia().getPath();
                // Photos are sent from their original path here; bindUntilEvent ties the request
                // to the view's lifetime.
                UploadClient.getInstance().uploadFile(getContext()
                        , path
                        , "project"
                        , baseFileBean.getCode()
                        , this
                        , bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
            //上传文件
            else if (baseFileBean.getRecyType() == 1) {
                upingCount++;
                baseFileBean.setProgress(0);
                uploadingMap.put(baseFileBean.getCode(), baseFileBean);
                FileDetail fileDetail = (FileDetail) baseFileBean;

                isHavePending = true;
                UploadClient.getInstance().uploadFile(getContext()
                        , fileDetail.getData()
                        , "project"
                        , baseFileBean.getCode()
                        , this
                        , bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
        }
        return isHavePending;
    }

    /**
     * 选择图片的结果回调
     * requestCode: 188 多选的图片，909 单张图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 188 replaces the photo selection and merges it with the current list; 909 appends one
        // photo.
        if (requestCode == 188) {

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }

            fileList.remove(addItem);

            //遍历fileList不用iterator会报错
            Iterator<BaseFileBean> it = fileList.iterator();
            while (it.hasNext()) {
                BaseFileBean s = it.next();
                if (s.getRecyType() == 2) {
                    // isStaleSelectedPhoto returning true means keep; photos deselected in the
                    // picker are removed.
                    if (!isStaleSelectedPhoto((SelectPhotoBean) s, selectList)) {
                        it.remove();
                    }
                }
            }

            //重新读一遍图片，保留在列表中的图片，删除了的不要
            for (LocalMedia localMedia : selectList) {
                if (!isPhotoAlreadyAdded(localMedia)) {
                    fileList.add(new SelectPhotoBean(localMedia));
                }
            }

            if (fileList.size() < maxCount) {
                fileList.add(addItem);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        if (requestCode == 909) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList == null || localMediaList.size() == 0) {
                return;
            }

            // Unlike the 188 branch, no duplicate check is done, so the picked photo is always
            // appended.
            fileList.remove(addItem);
            fileList.add(new SelectPhotoBean(localMediaList.get(0)));
            if (fileList.size() < maxCount) {
                fileList.add(addItem);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断列表中的图片是否保留：已上传且无本地图片，或仍在最新选择的图片中
     */
    public final boolean isStaleSelectedPhoto(SelectPhotoBean item, List<LocalMedia> selectList) {

        // A URL with no LocalMedia marks a photo loaded from the server, which is always kept.
        if (!TextUtils.isEmpty(item.getUrl()) && item.getLocalMedia() == null) {
            return true;
        }

        for (LocalMedia selectedMedia : selectList) {
            if (item.getLocalMedia().getPath().equals(selectedMedia.getPath())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查图片是否已在列表中，避免重复
     */
    public final boolean isPhotoAlreadyAdded(LocalMedia localMedia) {

        for (BaseFileBean baseFileBean : fileList) {
            if (baseFileBean.getRecyType() != 2) {
                continue;
            }

            SelectPhotoBean photoBean = (SelectPhotoBean) baseFileBean;
            // The null check skips server-loaded photos, which have no LocalMedia.
            if (photoBean.getLocalMedia() != null
                    && photoBean.getLocalMedia().getPath().equals(localMedia.getPath())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 选择文件业务处理完后的回调
     */
    public interface SelectCallback {
        //所有文件上传完后，获得了远程图片和文件对应的url
        void onUrlsReady(List<String> list);

        //还剩未上传的文件数
        void onPendingCount(int count);
    }

    /**
     * 上传已选的图片和文件，结束后通过callback回调
     */
    public void upload(SelectCallback callback) {
        upload(callback, true);
    }

    /**
     * includeDetails： 是否包含文件的详细信息
     */
    public void upload(SelectCallback callback, boolean includeDetails) {
        this.callback = callback;
        this.includeDetails = includeDetails;
        // Returns true only if at least one transfer actually began.
        boolean isUploading = uploadPendingFiles();
        if (isUploading) {
            //正在上传，延时刷新上传进度
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            // With nothing to start, the result is reported right away: either the URLs or the
            // count of items still without one.
            submitUrls();
        }
    }

    /**
     * 把上传后的url通过callback回传
     */
    public final void submitUrls() {

        List<String> list = new ArrayList<>();
        int pendingCount = 0;
        for (BaseFileBean baseFileBean : fileList) {
            // Type 0 entries, such as addItem, are never part of the result.
            if (baseFileBean.getRecyType() == 0) {
                continue;
            }
            if (TextUtils.isEmpty(baseFileBean.getUrl())) {
                //还没上传的文件
                pendingCount++;
                continue;
            }
            // Example: URL "u", name "a.jpg", size 10, thumbnail "t" with includeDetails gives
            // "u&a.jpg&10&t"; with no thumbnail it gives "u&a.jpg&10".
            String thumbnail = TextUtils.isEmpty(baseFileBean.getThumbnail()) ? "" : "&" + baseFileBean.getThumbnail();
            String str = includeDetails ?
                    baseFileBean.getUrl()
                            + "&" + baseFileBean.getName()
                            + "&" + baseFileBean.getFileSize()
                            + thumbnail
                    : baseFileBean.getUrl();

            list.add(str);
        }

        //有添加的文件没上传
        if (pendingCount > 0) {
            callback.onPendingCount(pendingCount);
            return;
        }

        callback.onUrlsReady(list);
        //清除压缩的文件
        PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
    }

    /**
     * 统计已选中的用来上传的个数
     */
    public int countSelectedItems() {

        // Counts every non-type-0 entry, whether uploaded or not.
        int selectedCount = 0;
        for (BaseFileBean baseFileBean : fileList) {
            if (baseFileBean.getRecyType() == 0) {
                continue;
            }
            selectedCount++;
        }
        return selectedCount;
    }

    /**
     * 回调方法，requestCode用来区分所属的回调是谁，同一时间多个图片或文件上传用requestCode来区分
     *
     * @param progress
     * @param requestCode
     * @param call
     */
    @Override
    public void onProgress(int progress, int requestCode, Object call) {
        // Requires requestCode to be in uploadingMap; progress for an unknown code would fail
        // here.
        uploadingMap.get(requestCode).setProgress(progress);
    }

    @Override
    public void onError(int status, String e, int requestCode, Object call) {
        super.onError(status, e, requestCode, call);
        if (uploadingMap.containsKey(requestCode)) {
            // Marked -1, which uploadNextPending skips (it needs -2 or lower), so a failed item is
            // not retried in this round.
            uploadingMap.get(requestCode).setProgress(-1);
            uploadingMap.remove(requestCode);
        }
        uploadNextPending();
        //无正在上传的文件，结束刷新，上传，回调
        if (uploadingMap.keySet().size() == 0) {
            // A round ending with failures still calls submitUrls, which then reports the failed
            // items through onPendingCount.
            onAllUploaded();
        }
    }

    /**
     * 继续上传下一张文件或图片，如果还有待上传的文件
     */
    public final void uploadNextPending() {

        for (int i = 0; i < fileList.size(); i++) {
            BaseFileBean baseFileBean = fileList.get(i);
            // Same eligibility test as uploadPendingFiles, but without the progress reset.
            if (!TextUtils.isEmpty(baseFileBean.getUrl()) || baseFileBean.getProgress() > -2) {
                continue;
            }

            if (baseFileBean.getRecyType() == 2) {
                baseFileBean.setProgress(0);
                uploadingMap.put(baseFileBean.getCode(), baseFileBean);
                SelectPhotoBean selectPhotoBean = (SelectPhotoBean) baseFileBean;
                LocalMedia localMedia = selectPhotoBean.getLocalMedia();
                // Uses the compressed file when the picker compressed the photo and gave a path;
                // otherwise the original path.
                String path = localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())
                        ? localMedia.getCompressPath() : localMedia.getPath();
                UploadClient.getInstance().uploadFile(getContext()
                        , path
                        , "project"
                        , baseFileBean.getCode()
                        , this
                        , bindUntilEvent(FragmentEvent.DESTROY_VIEW));
                // Starts at most one transfer, replacing the one that just finished and keeping
                // the number in flight steady.
                break;
            } else if (baseFileBean.getRecyType() == 1) {
                baseFileBean.setProgress(0);
                uploadingMap.put(baseFileBean.getCode(), baseFileBean);
                FileDetail fileDetail = (FileDetail) baseFileBean;

                UploadClient.getInstance().uploadFile(getContext()
                        , fileDetail.getData()
                        , "project"
                        , baseFileBean.getCode()
                        , this
                        , bindUntilEvent(FragmentEvent.DESTROY_VIEW));
                break;
            }
        }
    }

    public void setMessageHint(boolean isRequired) {
        String msgText = isRequired ? "(上传文件或图片)" : "(上传文件或图片,非必选)";
        msgTv.setText(msgText);
    }

    @Override
    public void onDestroyView() {
        // Queued refresh messages are cleared before the view goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 加载服务器返回出来的file图片
     */
    public void loadFiles(List<FilesBean> files) {
        if (files == null) {
            return;
        }

        // Replaces the whole list, addItem included, with server files; the add entry is
        // re-appended below if there is room.
        fileList.clear();
        for (FilesBean filesBean : files) {
            //显示图片
            if (filesBean.getFileType() == 1) {
                SelectPhotoBean photoBean = new SelectPhotoBean(filesBean.getUrl());
                photoBean.setFileSize(filesBean.getSize());
                photoBean.setName(filesBean.getFileName());
                photoBean.setThumbnail(filesBean.getThumbnail());
                fileList.add(photoBean);
            } else if (filesBean.getFileType() == 2) {
                //文件
                FileDetail fileDetail = new FileDetail(filesBean.getFileName(), filesBean.getSize());
                fileDetail.setUrl(filesBean.getUrl());
                fileDetail.isFileType(filesBean.getUrl());
                fileDetail.setId(filesBean.getId());
                fileDetail.setFileSize(filesBean.getSize());
                fileDetail.setName(filesBean.getFileName());
                fileDetail.setThumbnail(filesBean.getThumbnail());
                fileDetail.setRes(getFileIconRes(fileDetail));
                fileList.add(fileDetail);
            }
        }

        if (fileList.size() < maxCount) {
            fileList.add(addItem);
        }
    }

    public void setAutoShowDialog(boolean autoShowDialog) {
        this.autoShowDialog = autoShowDialog;
    }

    public void hideTitleAndMessage() {
        this.titleTv.setVisibility(View.GONE);
        this.msgTv.setVisibility(View.GONE);
    }
}

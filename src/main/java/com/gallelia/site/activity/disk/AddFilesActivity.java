/*
 * Lets the user pick documents or media for one folder, stores each pick as a FileUpModel row,
 * queues new rows on the bound DownSercive for upload, and lists all rows under status headers.
 * Picks arrive from a FileListHolder event matched by instanceTag or from onActivityResult, and
 * both paths go through saveFiles, which stores the rows, queues them, appends them to allFiles
 * and calls refreshList. DownloadEvent progress updates rows tracked in itemsById. When an upload
 * ends, the url is sent to the server, and handleData or onError then writes status 2 or 1, drops
 * the id from itemsById and rebuilds the list.
 */
package com.gallelia.site.activity.disk;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FileDetail;
import com.gallelia.site.dialog.PhotoDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.SuccessEvent;
import app.bus.DownloadEvent;
import app.bus.FileListHolder;
import app.database.FileUpAdapter;
import app.database.FileUpModel;
import app.database.PlaceholderModel;
import app.net.BaseObserver;
import app.ui.disk.AddFilesQueryCallback;
import app.ui.disk.DownloadServiceConnection;
import app.ui.disk.FileListAdapter;
import app.ui.disk.FileSaveProcessor;
import app.ui.disk.FileSelectActionListener;
import app.ui.disk.FileSortComparator;
import app.ui.dialog.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class AddFilesActivity extends BaseBarActivity {

    /**
     * Packs the extras that handleIntent reads back under the same keys.
     */
    public static Intent newIntent(Context context, int type, String objectId, String reqTag) {
        Intent intent = new Intent(context, AddFilesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", objectId);
        intent.putExtra("REQSUT_TAG", reqTag);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bar_recycler;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing type extra defaults to 2, so such an intent gets plate 14 and directory code
        // "gryp" like an explicit type 2; any other value selects "xmyp".
        fileType = intent.getIntExtra("type", 2);
        objectId = intent.getStringExtra("id");
        reqTag = intent.getStringExtra("REQSUT_TAG");
        dirCode = fileType == 2 ? "gryp" : "xmyp";
    }

    @Override
    public void handleData(BaseBean result, int type, Object bean) {
        if (bean == null) {
            return;
        }
        // Keeps only the text before the first '&', for example "a/b.jpg&x=1" becomes "a/b.jpg";
        // text without '&' is kept whole.
        String url = String.valueOf(bean).split("&")[0];
        FileUpModel model = itemsById.get(type);
        model.setStatus(2);
        model.setUpTime(System.currentTimeMillis());
        model.setFileUrl(url);
        model.update();
        itemsById.remove(type);
        refreshList(true);
        EventBus.getDefault().post(SuccessEvent.SCUSSE);
    }

    @Override
    public void onError(int what, String message, int position, Object object) {
        super.onError(what, message, position, object);
        FileUpModel model = itemsById.get(position);
        model.setStatus(1);
        model.setUpTime(System.currentTimeMillis());
        model.update();
        itemsById.remove(position);
        refreshList(true);
    }

    @Override
    public String getTitle2() {
        return "上传文件";
    }

    public int fileType;
    public String objectId;
    public String reqTag;
    public String dirCode;

    public boolean serviceBound;
    /**
     * serviceBound records whether this connection is bound, and onDestroy unbinds only when it is
     * set.
     */
    public ServiceConnection serviceConnection = new DownloadServiceConnection(this);

    @BindView(R.id.d_b_recycler_view)
    public MyRecyclerView recyclerView;

    public List<FileUpModel> items = new ArrayList<>();
    /**
     * Two fixed decimals for formatSize, for example 1536 bytes gives "1.50KB".
     */
    public DecimalFormat sizeFormat = new DecimalFormat("######0.00");
    public BaseRecyclerAdapter adapter;
    /**
     * Every row of this folder; refreshList sorts it and derives items from it. It starts null, so
     * it must be assigned before saveFiles or refreshList runs.
     */
    public List<FileUpModel> allFiles = null;
    /**
     * Holds the rows that had status 0 at a refreshList, keyed by model id, and is how upload
     * events find their row.
     */
    public Map<Integer, FileUpModel> itemsById = new LinkedHashMap<>();
    public PhotoDialog photoDialog = null;
    public LoadingDialog uploadHelper;
    public DownSercive downService = null;
    /**
     * Set from toString() in initData2, so a FileListHolder is accepted only when its title
     * carries this instance's string.
     */
    public String instanceTag;

    @Override
    public void initData2() {
        // Set before registering on the bus, because eventSelectFile compares against it as soon
        // as events can arrive.
        instanceTag = toString();
        EventBus.getDefault().register(this);
        rightIv.setImageResource(R.mipmap.icon_titleadd);
        rightIv.setVisibility(View.VISIBLE);
        adapter = new FileListAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        uploadHelper = new LoadingDialog(this);
        // Loads this folder's stored rows in ascending status order; AddFilesQueryCallback
        // receives the result asynchronously.
        SQLite.select().from(FileUpModel.class)
                .where(FileUpAdapter.folderIdProperty.eq(objectId))
                .orderBy(FileUpAdapter.statusProperty, true)
                .async().queryListResultCallback(new AddFilesQueryCallback(this)).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelectFile(FileListHolder holder) {
        if (!instanceTag.equals(holder.getTitle())) {
            return;
        }
        List<FileDetail> files = holder.getFiles();
        if (files == null || files.size() == 0) {
            return;
        }
        List<FileUpModel> tasks = new ArrayList<>();
        for (FileDetail detail : files) {
            if (!hasFile(detail)) {
                FileUpModel file = new FileUpModel();
                file.setFolderId(objectId);
                file.setFileType(1);
                file.setFilePath(detail.getData());
                file.setSize(detail.getSize());
                file.setFileName(detail.getName());
                file.setFileSuffix(FileUtils.getFileExtension(detail.getData()));
                tasks.add(file);
            }
        }
        saveFiles(tasks);
    }

    public final void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(this, new FileSelectActionListener(this));
        }
        photoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            if (requestCode == 188) {
                List<FileUpModel> tasks = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    if (!hasMedia(localMedia)) {
                        FileUpModel file = new FileUpModel();
                        file.setFolderId(objectId);
                        file.setFileType(2);
                        file.setFilePath(localMedia.getPath());
                        file.setCompressPath(localMedia.getCompressPath());
                        File temp = new File(localMedia.getPath());
                        // File.length() returns 0 for a missing file, so such a pick is stored
                        // with size 0.
                        file.setSize(temp.length());
                        file.setFileName(temp.getName());
                        file.setFileSuffix(FileUtils.getFileExtension(temp));
                        tasks.add(file);
                    }
                }
                saveFiles(tasks);
            } else if (requestCode == 909) {
                List<FileUpModel> tasks = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    FileUpModel file = new FileUpModel();
                    file.setFolderId(objectId);
                    file.setFileType(2);
                    file.setFilePath(localMedia.getPath());
                    file.setCompressPath(localMedia.getCompressPath());
                    File temp = new File(localMedia.getPath());
                    file.setSize(temp.length());
                    file.setFileName(temp.getName());
                    file.setFileSuffix(FileUtils.getFileExtension(temp));
                    tasks.add(file);
                }
                saveFiles(tasks);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }

    @OnClick(R.id.right_iv)
    public void onRightClick() {
        showPhotoDialog();
    }

    // -2: upload failed, -1: file uploaded (its url is then saved on the server), otherwise progress
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upFileEvent(DownloadEvent downloadEvent) {
        switch (downloadEvent.getProgress()) {
            default:
                if (itemsById.containsKey(downloadEvent.getId())) {
                    FileUpModel model = itemsById.get(downloadEvent.getId());
                    model.setPriority(downloadEvent.getProgress());
                    // The sequence is the row's index in items, header rows included, as assigned
                    // by the last refreshList.
                    adapter.notifyItemChanged(model.getSequence());
                }
                break;
            case -2:
                if (itemsById.containsKey(downloadEvent.getId())) {
                    FileUpModel model = itemsById.get(downloadEvent.getId());
                    model.setStatus(1);
                    model.setUpTime(System.currentTimeMillis());
                    model.update();
                    itemsById.remove(downloadEvent.getId());
                    refreshList(true);
                }
                break;
            case -1:
                if (itemsById.containsKey(downloadEvent.getId())) {
                    HashMap<String, Object> options = new HashMap<>();
                    // Plate is 14 for file type 2 and 3 otherwise. The upload id and url go to
                    // BaseObserver with this activity, so the reply is tied back to the row.
                    options.put("plate", fileType == 2 ? 14 : 3);
                    options.put("objectId", objectId);
                    options.put("userId", user.getId());
                    options.put("url", downloadEvent.getUrl());
                    // The request is disposed when the activity reaches DESTROY.
                    config.subscribe2(config.getApiService().addFile(options), new BaseObserver(getContext2(), this, downloadEvent.getId(), downloadEvent.getUrl()), bindUntilEvent(ActivityEvent.DESTROY));
                }
                break;
        }
    }

    /**
     * Runs the save transaction synchronously, so the rows are stored before they are queued and
     * shown. If the service is not bound yet, the rows are only stored and listed. An empty list
     * still triggers a rebuild.
     */
    public final void saveFiles(List<FileUpModel> tasks) {
        FlowManager.getDatabase(PlaceholderModel.class)
                .beginTransactionAsync(new ProcessModelTransaction.Builder<>(new FileSaveProcessor(this))
                        .addAll(tasks).build()).build().executeSync();
        if (null != downService) {
            downService.addTasks(dirCode, tasks);
        }
        allFiles.addAll(tasks);
        refreshList(true);
    }

    /**
     * Divides by 1024 once per step while the value is 1024 or more. Bytes print unformatted, for
     * example 512 gives "512.0B", and 3145728 gives "3.00M". Values of 1024 G or more still end in
     * "G".
     */
    public final String formatSize(double value) {
        if (value < 1024) {
            return value + "B";
        } else {
            value = value / 1024;
        }
        if (value < 1024) {
            return sizeFormat.format(value) + "KB";
        } else {
            value = value / 1024;
        }
        if (value < 1024) {
            return sizeFormat.format(value) + "M";
        } else {
            value = value / 1024;
        }
        return sizeFormat.format(value) + "G";
    }

    // status 1: failed, 2: completed, anything else: uploading
    public final String getStateText(int type) {
        switch (type) {
            case 1:
                return "上传失败";
            case 2:
                return "上传完成";
            default:
                return "上传中";
        }
    }

    // Rebuilds the visible list, inserting a header row before each status group
    public final void refreshList(boolean needSort) {
        // Headers are emitted when the status changes, so allFiles must be grouped by status,
        // which the comparator sort provides, to get one header per group.
        if (needSort) {
            Collections.sort(allFiles, new FileSortComparator(this));
        }
        items.clear();
        // -1 differs from every status, so the first row always gets a header.
        int type = -1;
        for (FileUpModel model : allFiles) {
            if (model.getStatus() != type) {
                type = model.getStatus();
                // Header rows are placeholder models with file type 3 whose name is the status
                // text.
                FileUpModel temp = new FileUpModel();
                temp.setFileType(3);
                temp.setFileName(getStateText(type));
                items.add(temp);
            }
            if (model.getStatus() == 0) {
                // Re-adds uploading rows after updates that removed finished ones, so in-flight
                // uploads stay tracked.
                itemsById.put(model.getId(), model);
            }
            model.setSequence(items.size());
            items.add(model);
        }
        // Hides the empty-state shadow view once any row exists; nothing here shows it again.
        if (items.size() > 0) {
            shadowView.setVisibility(View.GONE);
        }
        // adapter is null until initData2 creates it.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public final boolean hasFile(FileDetail detail) {
        // items also holds header rows, but their file type is 3, so they never match.
        for (FileUpModel item : items) {
            if (item.getFileType() == 1 && detail.getData().equals(item.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasMedia(LocalMedia localMedia) {
        // Compares against media rows only, so a path already listed as a document can still be
        // added as media.
        for (FileUpModel item : items) {
            if (item.getFileType() == 2 && item.getFilePath().equals(localMedia.getPath())) {
                return true;
            }
        }
        return false;
    }
}

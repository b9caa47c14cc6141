/*
 * Shows one record as RecyProjectBean rows through SafeDetailsAdapter and handles each file's
 * download or open through DownSercive. type, taken from the intent, picks the fetch endpoint in
 * onRefresh and the bean class and rows in handleData. Every file row is also indexed by file id
 * in fileMap. The service is both started and bound, and FileItem events arrive on EventBus.
 * downLoad matches each event to its row through fileMap, updates that row's progress, redraws
 * only that row, and reports opens and downloads to the server.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.content.ServiceConnection;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.MaterialDetailsBean;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.bean.SafeDetailsBean;
import com.gallelia.site.bean.SafeFileListBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.preview.PreviewItem;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.StoragePaths;
import app.adapter.BaseRecyclerAdapter;
import app.bus.FileItem;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.net.BaseObserver;
import app.project.ui.SafeDetailsAdapter;
import app.project.ui.SafeDetailsServiceConnection;
import app.ui.dialog.ChooseItemDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Details of a supervision record (types 1-4, 11, 12), a material (5) or a contract (6), with its
 * files, who read / downloaded them, and download / open through DownSercive.
 */
public class SafeDetailsActivity extends BaseBarActivity implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /**
     * Taken from the intent. It is sent as the record id and user-independent key of the detail
     * fetch.
     */
    public String id;
    /**
     * Record kind from the intent, 0 when the extra is absent; getTitle2 lists the known values.
     * It picks the endpoint in onRefresh and the row layout in handleData.
     */
    public int type;
    public BaseRecyclerAdapter adapter = null;
    public List<RecyProjectBean> dataList = new ArrayList<>();
    /**
     * File rows by file id; FileItem events from the service are matched against it.
     */
    public Map<String, SafeFileListBean> fileMap = new HashMap<>();
    /**
     * Null until setDownService assigns it. downLoad calls it when a download fails.
     */
    public DownSercive downService;
    /**
     * The result of bindService. onDestroy unbinds only when this is true.
     */
    public boolean serviceBound;
    /**
     * Created with this activity so the connection's callbacks can reach it.
     */
    public ServiceConnection serviceConnection = new SafeDetailsServiceConnection(this);

    public static List<RecyProjectBean> getDataList(SafeDetailsActivity activity) {
        return activity.dataList;
    }

    public static BaseRecyclerAdapter getAdapter(SafeDetailsActivity activity) {
        return activity.adapter;
    }

    public static DownSercive getDownService(SafeDetailsActivity activity) {
        return activity.downService;
    }

    public static void setDownService(SafeDetailsActivity activity, DownSercive service) {
        activity.downService = service;
    }

    public static Map<String, SafeFileListBean> getFileMap(SafeDetailsActivity activity) {
        return activity.fileMap;
    }

    public static UserBean getLoginUser(SafeDetailsActivity activity) {
        return activity.user;
    }

    public static UserBean getUser(SafeDetailsActivity activity) {
        return activity.user;
    }

    public static void showToast(SafeDetailsActivity activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * Delegates to copyToLocal. It returns true once the file is in the site folder and its record
     * is marked type 0.
     */
    public static boolean isFileComplete(SafeDetailsActivity activity, DownloadRecord record, FilesBean file) {
        return activity.copyToLocal(record, file);
    }

    public static void openFile(SafeDetailsActivity activity, FilesBean file) {
        activity.openFile(file);
    }

    public static void updateFileRecord(SafeDetailsActivity activity, String fileId, boolean open) {
        activity.updateFileRecord(fileId, open);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public String getTitle2() {
        // Any type not listed, including the default 0, gives an empty title.
        switch (type) {
            case 1: return "安全资料";
            case 2: return "安全检查";
            case 3: return "质量资料";
            case 4: return "质量检查";
            case 5: return "材料管理";
            case 6: return "合同管理";
            case 11: return "安全监督";
            case 12: return "质量监督";
        }
        return "";
    }

    @Override
    public void handleIntent(Intent intent) {
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        // Started as well as bound, so downloads go on after this screen unbinds.
        Intent intent = new Intent(this, DownSercive.class);
        startService(intent);
        // bindService returns false when the service cannot be bound. serviceBound then keeps
        // onDestroy from unbinding.
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // Registering is what lets downLoad receive FileItem events.
        EventBus.getDefault().register(this);
        adapter = new SafeDetailsAdapter(this, this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refshView.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", user.getId());
        BaseObserver observer = new BaseObserver(getContext2(), this, 1);
        // Types 5 and 6 have their own endpoints. Every other type, including 1 to 4, 11 and 12,
        // uses the supervision endpoint. All replies carry request code 1.
        if (type == 5) {
            config.subscribe2(config.getApiService().selectMaterialInfo(params), observer, bindUntilEvent(ActivityEvent.DESTROY));
        } else if (type == 6) {
            config.subscribe2(config.getApiService().selectContractInfo(params), observer, bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            config.subscribe2(config.getApiService().selectProjectSuperviseInfo(params), observer, bindUntilEvent(ActivityEvent.DESTROY));
        }
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        // Only the detail fetch is handled here. updateFileRecord replies use code -10 and fall
        // through.
        if (requestCode != 1) return;
        dataList.clear();
        // fileMap is rebuilt along with the rows, so events never match positions left over from
        // an earlier load.
        fileMap.clear();
        List<SafeFileListBean> files;
        // Types 5 and 6 share MaterialDetailsBean, with 5 showing material fields and 6 contract
        // fields. Every other type is read as SafeDetailsBean.
        if (type == 5 || type == 6) {
            MaterialDetailsBean bean = (MaterialDetailsBean) data.getData();
            if (type == 5) {
                dataList.add(new RecyProjectBean(4, "材料名称", bean.getTitle()));
                dataList.add(new RecyProjectBean(4, "规格型号", bean.getModel()));
                dataList.add(new RecyProjectBean(4, "进场时间", bean.getEnterTime()));
                dataList.add(new RecyProjectBean(4, "数量", bean.getNum()));
                // Only a value of 1 maps to the pass label; every other value shows the fail
                // label.
                dataList.add(new RecyProjectBean(4, "验收结果", bean.getType() == 1 ? "合格" : "不合格"));
                dataList.add(new RecyProjectBean(4, "提交人", bean.getFullName()));
            } else {
                dataList.add(new RecyProjectBean(4, "合同名称", bean.getTitle()));
                dataList.add(new RecyProjectBean(4, "上传时间", bean.getTime()));
                dataList.add(new RecyProjectBean(4, "上传人", bean.getFullName()));
            }
            dataList.add(new RecyProjectBean(4, "情况描述", bean.getContent()));
            files = bean.getFileList();
        } else {
            SafeDetailsBean bean = (SafeDetailsBean) data.getData();
            dataList.add(new RecyProjectBean(4, "资料名称", bean.getTitle()));
            dataList.add(new RecyProjectBean(4, "上传时间", bean.getTime()));
            dataList.add(new RecyProjectBean(4, "上传人", bean.getFullName()));
            // The inspection rows appear only when the record has an inspection type. The result
            // uses the same rule: only 1 passes.
            if (!TextUtils.isEmpty(bean.getInspectType())) {
                dataList.add(new RecyProjectBean(4, "检查类型", bean.getInspectType()));
                dataList.add(new RecyProjectBean(4, "检查结果", bean.getInspectResult() == 1 ? "合格" : "不合格"));
            }
            dataList.add(new RecyProjectBean(4, "备注", bean.getContent()));
            files = bean.getFileList();
        }
        // The separator, the title and the file rows are added only when the file list is non-null
        // and not empty.
        if (files != null && files.size() > 0) {
            dataList.add(new RecyProjectBean(1));
            dataList.add(new RecyProjectBean(15, "附件", ""));
            for (SafeFileListBean fileBean : files) {
                FilesBean file = fileBean.getFile();
                // -1 = idle (both buttons); 100 = a copy from an earlier download is still on disk.
                fileBean.setProg(-1);
                // Looks up the local download record for this file id. querySingle gives null when
                // there is no record.
                DownloadRecord record = SQLite.select().from(DownloadRecord.class)
                        .where(FileDownAdapter.fileIdProperty.eq(file.getId())).querySingle();
                // Type 0 is what copyToLocal sets when a copy is done, and the file must still
                // exist on disk. Otherwise the row stays idle at -1.
                if (record != null && record.type == 0 && new File(record.filePath).exists()) {
                    fileBean.setProg(100);
                }
                // The row index is stored on the bean so downLoad can redraw just this row. It
                // equals dataList.size() before the add. Example: a type 5 record has 7 field
                // rows, a separator and a title, so its first file gets index 9.
                fileBean.setPosition(dataList.size());
                dataList.add(new RecyProjectBean(6, fileBean));
                // Keyed by file id, which is also the title carried by FileItem events. When two
                // files share an id, only the last bean is kept.
                fileMap.put(file.getId(), fileBean);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Progress of DownSercive downloads: checked = failed, selectable = finished (level 1 means it
     * was downloaded to be opened), otherwise the count is the percentage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem item) {
        // The event title carries the file id. Events for files not shown on this screen are
        // dropped.
        if (!fileMap.containsKey(item.getTitle())) return;
        SafeFileListBean bean = fileMap.get(item.getTitle());
        if (item.isChecked()) {
            // Failure is marked as -2 both on the service's bean for this id and on the row
            // itself.
            downService.getDowningBean(item.getTitle()).setProg(-2);
            bean.setProg(-2);
            showToast("文件下载失败!");
        } else if (item.isSelectable()) {
            // Level 1 means the download was made in order to open the file: the row goes back to
            // idle, the open is reported and the file opens. Otherwise the row shows as kept (100)
            // and a download is reported.
            if (item.getLevel() == 1) {
                bean.setProg(-1);
                updateFileRecord(item.getTitle(), true);
                openFile(bean.getFile());
            } else {
                bean.setProg(100);
                showToast("文件下载成功!");
                updateFileRecord(item.getTitle(), false);
            }
        } else {
            // The event count is stored as the row's progress, for example 42 for 42 percent.
            bean.setProg(item.getCount());
        }
        if (adapter != null) {
            // Redraws only the row whose index was recorded in handleData.
            adapter.notifyItemChanged(bean.getPosition());
        }
    }

    /**
     * Tells the server this user opened (type 1) or downloaded (type 2) the file.
     */
    public final void updateFileRecord(String fileId, boolean open) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("fileId", fileId);
        // An open is reported as type 1 and a download as type 2. Request code -10 sends the reply
        // to handleData, which ignores it.
        params.put("type", open ? 1 : 2);
        config.subscribe2(config.getApiService().updateProjectSuperviseRecord(params),
                new BaseObserver(getContext2(), this, -10), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Copies a downloaded file into the site folder and marks its record done (type 0).
     */
    public final boolean copyToLocal(DownloadRecord record, FilesBean bean) {
        if (record == null) return false;
        // The name is whatever follows the last slash of the stored path, for example x/y/plan.pdf
        // gives plan.pdf. With no slash, the name is the file name plus the stored suffix.
        int last = record.filePath.lastIndexOf("/");
        String name = last > -1 ? record.filePath.substring(last + 1) : bean.getFileName() + record.fileSuffix;
        String outPath = StoragePaths.siteDir + name;
        // When the record already points into the site folder, no copy is made. Either way the
        // record is rewritten to type 0 with the new path and saved. A failed copy leaves the
        // record unchanged and returns false.
        if (outPath.equals(record.filePath) || FileUtils.copy(record.filePath, outPath)) {
            record.type = 0;
            record.filePath = outPath;
            record.update();
            return true;
        }
        return false;
    }

    public final void openFile(FilesBean bean) {
        // File type 1 opens in ChooseItemDialog as a single-item preview, using the thumbnail when
        // there is one and the full URL otherwise. Every other type goes to FileLookActivity.
        if (bean.getFileType() == 1) {
            List<PreviewItem> items = new ArrayList<>();
            PreviewItem item = new PreviewItem();
            item.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail());
            item.setUrl(bean.getUrl());
            items.add(item);
            new ChooseItemDialog(this).show(0, items, false);
        } else {
            startActivity(FileLookActivity.createIntent(this, bean.getId(), bean.getUrl(), bean.getFileName(), false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a successful bind is undone. The service keeps running after this, because it was
        // also started.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }
}

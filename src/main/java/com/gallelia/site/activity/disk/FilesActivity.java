/*
 * Shows the files of one network-disk folder in a pull-to-refresh list, with text filtering,
 * multi-select, rename and delete. A refresh (pulled, or started by a SuccessEvent) sends the
 * folder query, and handleData stores the reply as the full list. filterFiles then copies the
 * matching entries into fileList, the list the adapter draws from. Selection state is read back
 * from each bean's check flag, so the bar and buttons change only after updateSelectionState.
 * Rename and delete send their own requests under modeRename/modeDelete, and a successful reply
 * triggers a fresh refresh.
 */
package com.gallelia.site.activity.disk;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.DiskFolderBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.InputDialog;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.SuccessEvent;
import app.callback.InputCallback;
import app.net.BaseObserver;
import app.ui.disk.FilesAdapter;
import app.ui.disk.FilesRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class FilesActivity extends BaseBarActivity implements OnRefreshListener, InputCallback, ClearEditText.OnClearListener {
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    MyRefshView refshView;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout)
    LinearLayout layout;


    /**
     * Backing list handed to FilesAdapter; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same object.
     */
    public List<FilesBean> fileList = new ArrayList<>();
    private int type;

    private BaseRecyclerAdapter adapter;
    public boolean selectionActive = false;
    public boolean singleSelected = false;
    /**
     * Pixel values for 5dp and 10dp, converted once in initData2.
     */
    public int spaceLarge, spaceSmall;
    public ClearEditText searchEdit; // 搜索框

    private String parentId, folderName,projectId;
    private InputDialog renameDialog = null;

    /**
     * These values are both the flags passed to BaseObserver and the dialog flag, so handleData
     * and onInput can tell which action replied.
     */
    protected final int modeDelete = 3;
    protected final int modeRename = 2;
    protected final int modeNone = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_files;
    }

    @Override
    public void onClear() {

    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        LayoutInflater.from(this).inflate(R.layout.edit_layout, barLayout, true);
        searchEdit = findViewById(R.id.searchEdit);
        rightTv.setText("完成");
        rightTv.setVisibility(View.GONE);
        spaceSmall = SizeUtils.dp2px(5f);
        spaceLarge = SizeUtils.dp2px(10f);
        refshView.setOnRefreshListener(this);
        adapter = new FilesAdapter(this, this, R.layout.item_files, fileList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (type == 1) {
            tvDelete.setVisibility(View.GONE);
        }else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        searchEdit.setClearListener(this);

        rightIv.setImageResource(R.mipmap.add_white);
        rightIv.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filesadd(SuccessEvent event) {
        // If autoRefresh() reports that it did not start a refresh, onRefresh is called directly
        // so the list still reloads.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Type falls back to 2 when the extra is missing, and 2 is the value that adds userId to
        // the list query.
        type = intent.getIntExtra("type", 2);
        parentId = intent.getStringExtra("id");
        folderName = intent.getStringExtra("name");
        projectId = intent.getStringExtra("proId");
    }

    /**
     * Unfiltered server result kept so the filter can change without a new request; filterText is
     * reused when new data arrives.
     */
    private List<FilesBean> sourceList = null;
    private String filterText;

    @Override
    public void handleData(BaseBean baseBean, int flag, Object obj) {
        switch (flag) {
            // Flag 0 is the list reply, since onRefresh is the only request here built without a
            // flag. It is re-filtered with the current search text.
            case 0://请求成功
                sourceList = ((DiskFolderBean) baseBean.getData()).getFileList();
                filterFiles(filterText);
                break;
            case modeRename:
            case modeDelete:
                // After a rename or delete succeeds, the list is reloaded from the server instead
                // of being edited locally.
                refshView.autoRefresh();
                break;
        }
    }

    @Override
    public String getTitle2() {
        return folderName;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_update, R.id.tv_delete, R.id.add, R.id.right_iv, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add://添加文件
            case R.id.right_iv:
                startActivity(AddFilesActivity.newIntent(this, type, parentId, TAG));
                break;
            case R.id.right_tv:
            case R.id.tv_cancel: {
                //取消
                selectionActive = false;
                updateActionBar();
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_update: {
                List<FilesBean> beanList = getSelectedFiles();
                if (beanList.size() == 0) {
                    showToast("请选择文件");
                    break;
                }
                // Rename acts only when exactly one file is checked; with two or more nothing
                // happens.
                if (beanList.size() == 1) {
                    showRenameDialog(modeRename, beanList.get(0).getFileName());
                }
                break;
            }

            case R.id.tv_delete:
                //删除
                if (getSelectedFiles().size() == 0) {
                    showToast("请选择文件");
                    break;
                }
                // The dialog only confirms; the deletion itself is in deleteSelectedFiles.
                new AlertDialog(this, new FilesRefreshListener(this)).showDefaultDeleteConfirm();
                break;
        }
    }

    /**
     * Swaps the bar between normal mode (add icon) and selection mode (完成 text plus the bottom
     * action layout).
     */
    private void updateActionBar() {
        if (selectionActive) {
            rightTv.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.GONE);

        } else {
            rightTv.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
        }
    }

    private void filterFiles(String filterText) {
        this.filterText = filterText;
        // When there is no data, the list is still cleared and the adapter notified, so old rows
        // do not stay on screen.
        if (sourceList == null || sourceList.size() == 0) {
            fileList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        fileList.clear();
        // Matching is a case-sensitive substring test, so "plan" keeps "site plan.pdf" but drops
        // "Plan.dwg".
        if (TextUtils.isEmpty(filterText)) {
            //如果过滤条件为空，显示所有数据
            fileList.addAll(sourceList);
        } else {
            for (FilesBean bean : sourceList) {
                if (bean.getFileName().contains(filterText)) {
                    fileList.add(bean);
                }
            }
        }

        // The adapter can still be null if data arrives before initData2 has created it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes the mode from the check flags. For example, 1 checked gives singleSelected true
     * and colour backc on the rename button, while 3 checked gives selectionActive true,
     * singleSelected false and colour backm. With 0 checked the bar returns to normal.
     */
    public void updateSelectionState() {
        //检查有没有选中的，如果有选中，显示：删除、重命名
        int selectCount = 0;
        for (FilesBean b : fileList) {
            if (b.isCheck()) {
                selectCount++;
            }
        }
        if (selectCount == 0) {
            singleSelected = false;
            selectionActive = false;
        } else if (selectCount == 1) {
            singleSelected = true;
            selectionActive = true;
            tvUpdate.setBackgroundColor(ContextCompat.getColor(this, R.color.backc));
        } else {
            tvUpdate.setBackgroundColor(ContextCompat.getColor(this, R.color.backm));
            singleSelected = false;
            selectionActive = true;
        }
        updateActionBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * The extra keys here must match the ones read in handleIntent.
     */
    public static Intent newIntent(Context context, int type, String projectId, String parentId, String folderName) {
        Intent intent = new Intent(context, FilesActivity.class);
        intent.putExtra("id", parentId);
        intent.putExtra("proId",projectId);
        intent.putExtra("type", type);
        intent.putExtra("name", folderName);
        return intent;
    }

    private List<FilesBean> getSelectedFiles() {
        List<FilesBean> beanList = new ArrayList<>();
        for (FilesBean bean : fileList) {
            if (bean.isCheck()) {
                beanList.add(bean);
            }
        }
        return beanList;
    }

    private void showRenameDialog(int flag, String content) {
        // The dialog is created on first use and reused afterwards.
        if (renameDialog == null) {
            renameDialog = new InputDialog(this, this);
        }
        renameDialog.openWithContent(flag, "重命名", "请输入文件名称", content);
        // Passes the character class \ / : * ? < > | to the dialog after it opens.
        renameDialog.applyLengthFilter("[\\\\/:*?<>|]");
    }

    /**
     * 删除选择的文件
     */
    public void deleteSelectedFiles() {
        //获取所有选择的成员，删除
        List<FilesBean> beanList = getSelectedFiles();
        if (beanList.size() == 0) {
            return;
        }

        // Joins the selected ids with commas and drops the trailing comma, so ids a and b become
        // "a,b".
        StringBuffer ids = new StringBuffer();
        for (FilesBean b : beanList) {
            ids.append(b.getId() + ",");
        }

        Map<String, Object> params = new HashMap<>();
        if (ids.length() > 0) {
            params.put("ids", ids.deleteCharAt(ids.length() - 1));
        }
        config.subscribe2(config.getApiService().deleteFiles(params), new BaseObserver(this, this, modeDelete),
                bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");

    }


    @Override
    public void onInput(String inputContent, int flag) {
        // Empty input is ignored, and only the rename flag is acted on. The new name goes to the
        // first selected file.
        if (TextUtils.isEmpty(inputContent)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();

        if (flag == modeRename) {
            //重命名
            List<FilesBean> beanList = getSelectedFiles();
            if (beanList.size() == 0) {
                return;
            }
            params.put("fileName", inputContent);
            params.put("id", beanList.get(0).getId());
            config.subscribe2(config.getApiService().renameFile(params), new BaseObserver(this, this, flag),
                    bindUntilEvent(ActivityEvent.DESTROY));
            showProgress("");
        }
    }

    /**
     * 下拉刷新接口
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        params.put("plate", type);
        params.put("parentId", parentId);
        // The userId filter is added only for type 2, and proId only when a project id was passed
        // in.
        if (type == 2) {
            params.put("userId", user.getId());
        }
        if (!TextUtils.isEmpty(projectId)){
            params.put("proId",projectId);
        }
        config.subscribe2(config.getApiService().selectFileList(params), new BaseObserver(getContext2(), this),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onChange(String name) {
        // Each change of search text re-filters the cached list locally, without a request.
        filterFiles(name);
    }
}

/*
 * Shows a three-column grid of top-level disk folders for one plate (root, project or user) and
 * lets the user create, rename and delete them. onRefresh requests the folder list, and handleData
 * replaces folderList with it and, outside edit mode, appends the addButton placeholder. Create
 * and rename go through one reused InputDialog whose onInput callback sends the request, and
 * delete goes through a confirm dialog. Each of these replies makes handleData call autoRefresh to
 * reload the list. Edit mode is stored through the static setEditMode and applied to the views by
 * updateEditMode.
 */
package com.gallelia.site.fragment.disk;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.DiskFolderBean;
import com.gallelia.site.bean.FolderListBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.InputDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.callback.InputCallback;
import app.ui.refresh.BaseRefreshFragment;
import disk.ProjectDiskAdapter;
import disk.ProjectDiskCallback;
import disk.ProjectDiskCancelListener;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网盘文件夹列表
 */
public class ProjectDiskFragment extends BaseRefreshFragment implements OnRefreshListener, InputCallback {
    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.layout)
    public LinearLayout layout;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    public BaseRecyclerAdapter adapter;
    public List<FolderListBean> folderList = new ArrayList<>();
    /**
     * Placeholder grid cell kept at the end of folderList outside edit mode; initViews creates it,
     * and updateEditMode finds and removes this same instance.
     */
    public FolderListBean addButton;
    /**
     * When true, the placeholder is kept out of folderList and the update/delete bar is shown.
     */
    public boolean editMode = false;
    public TextView rightText;
    public InputDialog inputDialog = null;
    public int type;
    public String proId;

    public final int gridSpan = 3;
    /**
     * Plate values, sent as the plate parameter and compared against type.
     */
    public final int plateUser = 2;
    public final int plateProject = 1;
    public final int plateRoot = 0;

    public ProjectDiskFragment() {
        addButton = null;
    }


    public static ProjectDiskFragment newInstance(int type, String proId) {
        ProjectDiskFragment projectDiskFragment = new ProjectDiskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("proId", proId);
        projectDiskFragment.setArguments(bundle);
        return projectDiskFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to plateUser when no type was stored.
        type = getArguments().getInt("type", plateUser);
        proId = getArguments().getString("proId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_disk;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * These static accessors give other classes that hold this fragment its live fields and
     * actions; getFolderList returns folderList itself, so changes made through it appear in the
     * adapter.
     */
    public static List getFolderList(ProjectDiskFragment fragment) {
        return fragment.folderList;
    }

    public static boolean isEditMode(ProjectDiskFragment fragment) {
        return fragment.editMode;
    }

    public static void refreshEditMode(ProjectDiskFragment fragment) {
        fragment.updateEditMode();
    }

    public static int getType(ProjectDiskFragment fragment) {
        return fragment.type;
    }

    public static String getProId(ProjectDiskFragment fragment) {
        return fragment.proId;
    }

    public static BaseRecyclerAdapter getAdapter(ProjectDiskFragment fragment) {
        return fragment.adapter;
    }

    public static void deleteCheckedFolder(ProjectDiskFragment fragment) {
        fragment.deleteFolder();
    }

    /**
     * Returns the first checked folder in list order, or null when none is checked; delete and
     * rename act only on that folder.
     */
    public final FolderListBean getCheckedFolder() {
        for (FolderListBean folderListBean : folderList) {
            if (folderListBean.isCheck()) {
                return folderListBean;
            }
        }
        return null;
    }

    /**
     * 删除选中文件夹
     */
    public final void deleteFolder() {
        FolderListBean folderListBean = getCheckedFolder();
        if (folderListBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ids", folderListBean.getId());
        // The user plate sends plate 14 and every other plate sends 3. The observer is tagged 3,
        // which handleData answers with a reload. The request lives until DESTROY rather than
        // DESTROY_VIEW.
        params.put("plate", type == plateUser ? 14 : 3);
        appManager.subscribe2(appManager.getApiService().deleteFolder(params), new BaseObserver(getContext(), this, 3), bindUntilEvent(FragmentEvent.DESTROY));
        showLoading("");
    }

    /**
     * Applies editMode to the views and to folderList but does not notify the adapter. It
     * dereferences rightText, which initViews sets only when the host is a BaseBarActivity.
     */
    public final void updateEditMode() {

        // 编辑状态下隐藏“添加”按钮，退出编辑后再补回
        if (editMode) {

            rightText.setVisibility(View.VISIBLE);
            // The host's one 完成 ends the edit mode of the page that showed it.
            rightText.setOnClickListener(new ProjectDiskCancelListener(this));
            layout.setVisibility(View.VISIBLE);
            if (folderList.contains(addButton)) {
                folderList.remove(addButton);
            }
            return;
        }
        rightText.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // The contains check stops a second placeholder from being appended when this runs more
        // than once outside edit mode.
        if (!folderList.contains(addButton)) {
            folderList.add(addButton);
        }
    }

    @OnClick({R.id.tvUpdate, R.id.tvDelete})
    public void onClick(View v) {
        // Both buttons need a checked folder; without one, only the toast is shown.
        FolderListBean folderListBean = getCheckedFolder();
        if (folderListBean == null) {
            showToast("请选择文件夹");
            return;
        }
        switch (v.getId()) {
            case R.id.tvDelete:
                (new AlertDialog(getContext(), new ProjectDiskCallback(this))).showDefaultDeleteConfirm();
                break;
            case R.id.tvUpdate:
                // Dialog type 2 marks a rename and is passed back to onInput; the folder's current
                // title is the starting text.
                showInputDialog(2, "重命名", folderListBean.getTitle());
                break;
        }
    }

    /**
     * Only stores the flag and returns it; the views change when updateEditMode runs.
     */
    public static boolean setEditMode(ProjectDiskFragment fragment, boolean editMode) {
        fragment.editMode = editMode;
        return editMode;
    }

    public static void openInputDialog(ProjectDiskFragment fragment, int type, String title, String contentDes) {
        fragment.showInputDialog(type, title, contentDes);
    }

    @Override
    public void initViews(View view) {
        refshView.setOnRefreshListener(this);
        //创建适配器
        adapter = new ProjectDiskAdapter(this, getContext(), folderList);
        adapter.setShowEmpty(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridSpan)); // 每行排列3个
        //设置按钮
        addButton = new FolderListBean(1);
        // Borrows the host bar's right label, relabels it 完成 and hides it until edit mode; on
        // other hosts rightText stays null.
        if (getActivity() instanceof BaseBarActivity) {
            rightText = ((BaseBarActivity) getActivity()).rightTv;
            rightText.setText("完成");
            rightText.setVisibility(View.GONE);
        }
        // The project plate hides delete but keeps rename.
        if (type == plateProject) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    public final void showInputDialog(int type, String title, String contentDes) {

        // One dialog is created lazily and reused for both create and rename.
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext(), this);
        }
        inputDialog.openWithContent(type, title, "请输入文件夹名称", contentDes);
        // Applied after every open, with a regex class of backslash, slash, colon, asterisk,
        // question mark, angle brackets and pipe.
        inputDialog.applyLengthFilter("[\\\\/:*?<>|]");
    }

    @Override
    public void onInput(String content, int type) {
        // Empty input sends no request.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();

        switch (type) {
            // 1：新建文件夹，2：重命名
            case 1:
                params.put("title", content);
                // parentId 0 is the same parent that onRefresh lists, so a new folder appears in
                // this grid after the reload.
                params.put("parentId", 0);
                params.put("plate", this.type);
                if (!TextUtils.isEmpty(proId)) {
                    params.put("proId", proId);
                }
                params.put("userId", user.getId());
                // The observer is tagged with this.type, the plate; plates 1 and 2 reach the
                // reload branch of handleData.
                appManager.subscribe2(appManager.getApiService().addFolder(params), new BaseObserver(getContext(), this, this.type), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
                showLoading("");
                break;
            case 2:
                // The checked folder is read again at submit time; if none is checked, nothing is
                // sent.
                FolderListBean folderListBean = getCheckedFolder();
                if (folderListBean == null) {
                    return;
                }
                params.put("title", content);
                params.put("id", folderListBean.getId());
                appManager.subscribe2(appManager.getApiService().renameFolder(params), new BaseObserver(getContext(), this, this.type), bindUntilEvent(FragmentEvent.DESTROY));
                showLoading("");
                break;
        }
    }

    @Override
    public void handleData(BaseBean bean, int whichRequest, Object extra) {
        // Tags 1 to 3 come from add, rename and delete and only trigger a reload; tag 0 carries
        // the folder list itself.
        switch (whichRequest) {
            case 1:
            case 2:
            case 3:
                refshView.autoRefresh();
                break;

            case 0:
                DiskFolderBean diskFolderBean = (DiskFolderBean) bean.getData();
                List<FolderListBean> folderListBeans = diskFolderBean.getFolderList();
                // A reply without a folder list leaves the current grid as it is.
                if (folderListBeans == null) {
                    return;
                }
                folderList.clear();
                folderList.addAll(folderListBeans);
                // The placeholder is appended last so it is the final grid cell, and only outside
                // edit mode.
                if (!editMode) {
                    folderList.add(addButton);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        params.put("plate", type);
        params.put("parentId", 0);
        // userId is sent only for the user plate, and proId whenever one was given.
        if (type == plateUser) {
            params.put("userId", user.getId());
        }
        if (!TextUtils.isEmpty(proId)) {
            params.put("proId", proId);
        }
        appManager.subscribe2(appManager.getApiService().selectFileList(params), new BaseObserver(getContext(), this),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }
}

/*
 * Shows one work task: a refresh fetches the task by id, and the result fills a header row plus a
 * list for the selected tab (records, attachments or process steps), along with a bar of action
 * buttons chosen from the task's state and operation type. For attachments, rows are matched
 * against local DownloadRecord rows so files already on disk show as complete. A bound download
 * service reports progress as EventBus FileItem events, which update the FilesBean in filesMap and
 * redraw its row by stored position. Network replies return through handleData, routed by the
 * request code given to each BaseObserver. initData2 must run before any refresh, because it
 * creates the adapter and registers the bus.
 */
package com.gallelia.site.activity.task;

import android.content.Intent;
import android.content.ServiceConnection;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.DownSercive;
import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.ProcessListBean;
import com.gallelia.site.bean.RecyTaskBean;
import com.gallelia.site.bean.TaskDetailsBean;
import com.gallelia.site.bean.TaskRecordListBean;
import com.gallelia.site.bean.TaskTextBean;
import com.gallelia.site.view.DrawableLeftTextView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.StoragePaths;
import app.adapter.BaseRecyclerAdapter;
import app.bus.FileItem;
import app.bus.ListOperation;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.ui.dialog.ChooseItemDialog;
import app.net.BaseObserver;
import app.task.adapter.DownloadConnection;
import app.task.adapter.TaskDetailsAdapter;
import app.task.adapter.TaskDetailsClickListener;

import com.gallelia.site.preview.PreviewItem;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作任务详情
 */
public class TaskDetailsActivity extends BaseBarActivity implements OnRefreshListener, OnTabSelectListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    @BindView(R.id.layoutButton)
    public LinearLayout layoutButton;
    @BindView(R.id.lineView)
    public View lineView;

    public String taskId;

    /**
     * Only used in downLoad, where a failed download's bean in the service is also marked failed.
     */
    public DownSercive downService;
    /**
     * Holds the result of bindService, so onDestroy unbinds only a connection that was actually
     * made.
     */
    public boolean serviceBound;
    public ServiceConnection serviceConnection = new DownloadConnection(TaskDetailsActivity.this);

    public BaseRecyclerAdapter adapter = null;
    public List<RecyTaskBean> dataList = new ArrayList<>();

    /**
     * These codes serve two purposes: onTabSelect uses them as row types for RecyTaskBean, and
     * updateButtons uses them as buttonMap keys and button tags.
     */
    public final int typeRedispatch = 1;//重派
    public final int typeTaskRecord = 2;//任务记录
    public final int typeProgressFeedback = 3;//进度反馈
    public final int typeCompleteTask = 4;//完成任务
    public final int typeRevokeTask = 5;//撤销任务
    
    /**
     * Request code for the detail fetch. handleData compares its type argument against it.
     */
    public final int typeDefaultOperation = 1;

    public TaskDetailsBean taskDetails = null;//任务详情

    /**
     * Keyed by file id and filled while the attachments tab is built; a repeated id overwrites the
     * earlier entry. downLoad uses it to find the bean named by an event's title.
     */
    public Map<String, FilesBean> filesMap = new HashMap<>();//附件列表
    
    /**
     * Last selected tab index, reapplied by handleData after every refresh so the same tab stays
     * shown.
     */
    public int tabType = 0;//tab类型

    /**
     * Built on the first updateButtons call. Keys 1 to 9 match each button's type, which becomes
     * its view tag.
     */
    public Map<Integer, TaskTextBean> buttonMap = null;

    public DebouncingOnClickListener clickListener = new TaskDetailsClickListener(this);

    /**
     * Request codes for the urge and revoke calls. They share values with the row codes above, but
     * they are only compared with handleData's type argument.
     */
    public final int typeUrgeRequest = 2;//催办请求
    public final int typeRevokeRequest = 3;//撤销请求

    @OnClick(R.id.right_tv)
    public void onRightClick() {
        // Opens AddTaskActivity for this task id with the flag true. The binding class attaches
        // the actual click handling to right_tv.
        startActivity(AddTaskActivity.createIntent(getContext2(), taskId, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    public String getTitle2() {
        return "工作任务详情";
    }

    @Override
    public void handleIntent(Intent intent) {
        // getStringExtra yields null when the "id" extra is absent, and that null is then sent in
        // every request.
        taskId = intent.getStringExtra("id");
    }

    @Override
    public void initData2() {
        // startService keeps the service running independently of this binding. bindService with
        // BIND_AUTO_CREATE gives the connection object access to it.
        Intent intent = new Intent(this, DownSercive.class);
        startService(intent);
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // Registration is needed for onAddSuccess and downLoad to receive events.
        EventBus.getDefault().register(this);

        refshView.setOnRefreshListener(this);
        adapter = new TaskDetailsAdapter(TaskDetailsActivity.this, TaskDetailsActivity.this, dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("userId", user.getId());
        // BaseObserver hands the reply to handleData with type typeDefaultOperation.
        // bindUntilEvent drops the subscription when the activity is destroyed.
        config.subscribe2(config.getApiService().getTaskDetails(map), new BaseObserver(this, this, typeDefaultOperation), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean data, int type, Object tag) {
        // Branches on the request code that was given to BaseObserver when the call was made.
        if (type == typeDefaultOperation) {
            taskDetails = (TaskDetailsBean) data.getData();
            taskDetails.setPeoples();

            dataList.clear();
            // Header row shown straight away, before onTabSelect rebuilds the list for the current
            // tab.
            dataList.add(new RecyTaskBean(1));
            adapter.notifyDataSetChanged();
            // Rebuilds the list for the remembered tab. This works only because taskDetails is now
            // non-null.
            onTabSelect(tabType);

            // The edit action appears only for state 1 together with operation type 1; in every
            // other case it is hidden.
            updateButtons(taskDetails);

            if(taskDetails.getState()==1 && taskDetails.getOperationType()==1){
                rightTv.setText("编辑");
                rightTv.setVisibility(View.VISIBLE);
            }else{
                rightTv.setVisibility(View.GONE);

            }
        } else if (type == typeUrgeRequest) {
            showToast("催办成功!");
        } else if (type == typeRevokeRequest) {
            // This activity is registered on the same bus, so its own onAddSuccess receives UPDATE
            // and reloads the task.
            EventBus.getDefault().post(ListOperation.UPDATE);
            showToast("撤销成功!");
        }
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onTabReselect(int position) {}

    @Override
    public void onTabSelect(int position) {
        // Before details have loaded, a tab change is ignored and tabType keeps its old value.
        if (taskDetails == null) {
            return;
        }

        tabType = position;
        dataList.clear();

        // Row type 1 is the header and always sits at index 0, ahead of the tab rows.
        dataList.add(new RecyTaskBean(1));
        switch (position) {
            case 0:
                // A null or empty record list produces a single placeholder row of type 5.
                if (taskDetails.getRecordList() != null && taskDetails.getRecordList().size() > 0) {
                    for (TaskRecordListBean item : taskDetails.getRecordList()) {
                        dataList.add(new RecyTaskBean(typeTaskRecord, item));
                    }
                } else {
                    dataList.add(new RecyTaskBean(5));
                }
                break;
            case 1:
                if (taskDetails.getFileList() != null && taskDetails.getFileList().size() > 0) {
                    // Builds one URL equality per attachment and ORs them into a single query. For
                    // example, three files give url=a OR url=b OR url=c.
                    @SuppressWarnings("rawtypes")
                    Operator[] operators = new Operator[taskDetails.getFileList().size()];
                    for (int i = 0; i < taskDetails.getFileList().size(); i++) {
                        FilesBean bean = taskDetails.getFileList().get(i);
                        operators[i] = FileDownAdapter.fileUrlProperty.eq(bean.getUrl());
                    }
                    List<DownloadRecord> downloadList = SQLite.select().from(DownloadRecord.class).where(OperatorGroup.clause(OperatorGroup.clause().orAll(operators))).queryList();

                    for (FilesBean bean : taskDetails.getFileList()) {
                        for (DownloadRecord temp : downloadList) {
                            // The query matches by URL, but a file is only marked complete
                            // (progress 100) when the record has state 0, the same file id, and a
                            // file that still exists at its path. The loop stops at the first such
                            // match.
                            if (temp.type == 0 && bean.getId().equals(temp.fileId) && new File(temp.filePath).exists()) {
                                bean.setProg(100);
                                break;
                            }
                        }

                        // The position is the row's index in dataList, which downLoad later
                        // redraws. Because the header is at index 0, the first attachment gets 1.
                        bean.setPosition(dataList.size());
                        dataList.add(new RecyTaskBean(typeProgressFeedback, bean));
                        filesMap.put(bean.getId(), bean);
                    }
                } else {
                    dataList.add(new RecyTaskBean(5));
                }
                break;
            case 2:
                if (taskDetails.getProcessList() != null && taskDetails.getProcessList().size() > 0) {
                    int processSize = taskDetails.getProcessList().size();
                    for (int i = 0; i < processSize; i++) {
                        ProcessListBean item = taskDetails.getProcessList().get(i);
                        // Flags the first and last steps. With a single step, both head and foot
                        // are true.
                        item.setHead(i == 0);
                        item.setFood(i == processSize - 1);

                        dataList.add(new RecyTaskBean(typeCompleteTask, item));
                    }
                } else {
                    // An empty process list adds a row of type typeRevokeTask, which is 5, the
                    // same value the other tabs use for their placeholder.
                    dataList.add(new RecyTaskBean(typeRevokeTask));
                }
                break;
        }
        // The adapter is null if this runs before initData2 has created it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSuccess(ListOperation operation) {
        // ADD closes this screen. Any other operation reloads the task.
        if (operation == ListOperation.ADD) {
            finish();
        }else {
            // When autoRefresh returns false and does not start a refresh, the fetch is called
            // directly.
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
        }
    }

    public final void requestFileInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("type", 3);
        map.put("fileId", id);
        // Request code -100 matches no branch in handleData, so this reply causes no handling
        // there.
        config.subscribe2(config.getApiService().insertDownloadRecord(map), new BaseObserver(this, this, -100), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Returns true only when the file ends up under StoragePaths.siteDir and the record has been
     * updated. A null record returns false.
     */
    public final boolean copyDownloadedFile(DownloadRecord downloadRecord, FilesBean filebean) {
        if (downloadRecord == null) {
            return false;
        }

        //获取文件名,并附上后缀
        String fileName;
        // Takes the name after the last slash. For example, "/x/y/doc.pdf" becomes "doc.pdf", and
        // the destination becomes siteDir + "doc.pdf". With no slash, the bean's file name plus
        // the record's suffix is used.
        int index = downloadRecord.filePath.lastIndexOf("/");
        if (index > -1) {
            fileName = downloadRecord.filePath.substring(index + 1);
        } else {
            fileName = filebean.getFileName() + downloadRecord.fileSuffix;
        }

        String srcPath = downloadRecord.filePath;//原文件
        String desPath = StoragePaths.siteDir + fileName;//目标文件

        // When source and destination are the same path, no copy happens and it counts as success.
        boolean copy = desPath.equals(srcPath);
        if (!copy) {
            copy = FileUtils.copy(srcPath, desPath);//文件复制
        }

        if (copy) {
            // State 0 is the same "downloaded" value that onTabSelect checks for.
            downloadRecord.type = 0;

            //更新单个文件下载路径
            downloadRecord.filePath = desPath;//下载路径
            // Persists the new state and path, so onTabSelect's existence check sees the file at
            // its new location.
            downloadRecord.update();

            return true;
        }
        return false;
    }

    public final void openFile(FilesBean bean) {
        // File type 1 opens a one-item preview dialog whose thumbnail falls back to the URL when
        // empty. Any other type opens FileLookActivity.
        if (bean.getFileType() == 1) {
            List<PreviewItem> list = new ArrayList<>();

            PreviewItem item = new PreviewItem();
            item.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail());
            item.setUrl(bean.getUrl());
            list.add(item);

            ChooseItemDialog dialog = new ChooseItemDialog(this);
            dialog.show(0, list,false);
        } else {
            startActivity(FileLookActivity.createIntent(this, bean.getId(), bean.getUrl(), bean.getFileName(), false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem item) {
        // The event title carries the file id. Events for files not in this task's attachments are
        // ignored.
        if (!filesMap.containsKey(item.getTitle())) {
            return;
        }
        FilesBean bean = filesMap.get(item.getTitle());

        // A checked event means the download failed: progress -2 is set on both the service's bean
        // and the local bean.
        if (item.isChecked()) {
            downService.getDowningBean(item.getTitle()).setProg(-2);
            bean.setProg(-2);
            showToast("文件下载失败!");
        } else if (item.isSelectable()) {
            // For a selectable event with level 1, progress -1 is set and the file is opened. Any
            // other level marks it complete and reports the download to the server.
            if (item.getLevel() == 1) {
                bean.setProg(-1);
                openFile(bean);
            } else {
                bean.setProg(100);

                showToast("文件下载成功!");
                requestFileInfo(bean.getId());
            }
        } else {
            // When neither flag is set, the event count is taken as the current progress.
            bean.setProg(item.getCount());
        }
        if (adapter != null) {
            // Redraws only the attachment's row, using the position stored in onTabSelect.
            adapter.notifyItemChanged(bean.getPosition());
        }
    }

    /**
     * Clears the bar and re-adds buttons, with a divider between each pair. For example, state 2
     * with operation type 4 gives record | feedback | revoke | complete. State 4 and unlisted
     * states add no buttons.
     */
    public final void updateButtons(TaskDetailsBean task) {
        if (task == null) {
            return;
        }

        if (buttonMap == null) {
            buttonMap = new HashMap<>();
            buttonMap.put(1,new TaskTextBean(typeRedispatch,R.color.task_middle,"重派",R.drawable.task_middle));
            buttonMap.put(2,new TaskTextBean(typeTaskRecord,R.color.task_middle,"任务记录",R.drawable.task_record));
            buttonMap.put(3,new TaskTextBean(typeProgressFeedback,R.color.task_left,"进度反馈",R.drawable.task_feedback));
            buttonMap.put(4,new TaskTextBean(typeCompleteTask,R.color.task_middle,"完成任务",R.drawable.task_complete));
            buttonMap.put(5,new TaskTextBean(typeRevokeTask,R.color.task_right,"撤销任务",R.drawable.task_revoke));
            buttonMap.put(6,new TaskTextBean(6,R.color.task_right_two,"催办任务",R.drawable.task_urge));
            buttonMap.put(7,new TaskTextBean(7,R.color.task_left,"审核任务",R.drawable.task_audit));
            buttonMap.put(8,new TaskTextBean(8,R.color.task_right_three,"拒绝任务",R.drawable.task_refuse));
            buttonMap.put(9,new TaskTextBean(9,R.color.task_tv_deep,"接受任务",R.drawable.task_accept));
        }

        // Weight 1 makes all buttons share the width equally. Dividers are fixed at 0.5dp by 20dp
        // and centered vertically.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(45), 1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(SizeUtils.dp2px(0.5f), SizeUtils.dp2px(20));
        layoutParams2.gravity= Gravity.CENTER;

        layoutButton.removeAllViews();

        switch (task.getState()) {
            case 1:
                if (task.getOperationType() == 1 || task.getOperationType() == 5) {
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeRevokeTask)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(6)),layoutParams1);
                } else if (task.getOperationType() == 2) {
                    layoutButton.addView(createButton(buttonMap.get(8)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(9)),layoutParams1);
                }

                lineView.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (task.getOperationType() == 1 || task.getOperationType() == 5) {
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeRevokeTask)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(6)),layoutParams1);
                } else if (task.getOperationType() == 2) {
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeProgressFeedback)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeCompleteTask)),layoutParams1);
                }else if(task.getOperationType() == 4 || task.getOperationType() == 6){
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeProgressFeedback)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeRevokeTask)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeCompleteTask)),layoutParams1);
                }else if(task.getOperationType() == 3){
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                }

                lineView.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (task.getOperationType() == 1 || task.getOperationType() == 5) {
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(typeRevokeTask)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(7)),layoutParams1);
                } else if (task.getOperationType() == 2 || task.getOperationType() == 4 || task.getOperationType() == 6) {
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                    layoutButton.addView(createDivider(),layoutParams2);
                    layoutButton.addView(createButton(buttonMap.get(6)),layoutParams1);
                }else if(task.getOperationType() == 3){
                    layoutButton.addView(createButton(buttonMap.get(typeTaskRecord)),layoutParams1);
                }

                lineView.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 6:
                if (task.getOperationType() == 1 || task.getOperationType() == 4 || task.getOperationType() == 5 || task.getOperationType() == 6) {
                    layoutButton.addView(createButton(buttonMap.get(typeRedispatch)),layoutParams1);
                }

                lineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final TextView createButton(TaskTextBean bean){
        TextView textView=new DrawableLeftTextView(this);
        textView.setTextColor(ContextCompat.getColor(this,bean.getColor()));
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        textView.setCompoundDrawablesWithIntrinsicBounds(bean.getRes(),0,0,0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.getText());
        // The tag is the bean's type code, the value clickListener receives through the view.
        textView.setTag(bean.getType());
        textView.setOnClickListener(clickListener);

        return textView;
    }

    public final View createDivider(){
        View view=new View(this);
        view.setBackgroundColor(ContextCompat.getColor(TaskDetailsActivity.this,R.color.background));
        return view;
    }

    public final void loadTaskDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("userId", user.getId());
        // Sends the revoke call for this task. Its reply reaches handleData as typeRevokeRequest,
        // which posts UPDATE and shows a toast.
        config.subscribe2(config.getApiService().revokeTask(map), new BaseObserver(this, this, typeRevokeRequest), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    public final void operateTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("userId", user.getId());
        // Reads taskDetails, so the details must have loaded before this is called. The reply
        // reaches handleData as typeUrgeRequest.
        map.put("operationType", taskDetails.getOperationType());
        config.subscribe2(config.getApiService().urgeTask(map), new BaseObserver(this, this, typeUrgeRequest), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when bindService reported success.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }
}

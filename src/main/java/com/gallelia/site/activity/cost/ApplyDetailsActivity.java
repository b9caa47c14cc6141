/*
 * Shows the details of one application (cost request, expense claim, leave or overtime, chosen by
 * plateType) and lets the user act on it. onRefresh fetches the record, handleData routes each
 * response by its request code, and fillItems rebuilds the shared costItems list that the adapter
 * renders before updateButtons rebuilds the bottom action bar for the user's role. The action
 * buttons either post directly or open AppleDialog, whose result goes to submitExamine, and each
 * success refreshes the page and posts UpdateAddType.UPDATE on EventBus. Attachment downloads run
 * in a bound DownSercive, and their progress comes back through FileItem events keyed by file id
 * into filesById.
 */
package com.gallelia.site.activity.cost;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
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
import com.gallelia.site.bean.ApplePeopleBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostApplyCopyBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.ExpensesClaimListBean;
import com.gallelia.site.bean.FilesBean;
import com.gallelia.site.bean.RecyCostBean;
import com.gallelia.site.bean.SelectCostInfoBean;
import com.gallelia.site.bean.TaskTextBean;
import com.gallelia.site.dialog.AppleDialog;
import com.gallelia.site.preview.PreviewItem;
import com.gallelia.site.view.DrawableLeftTextView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.StoragePaths;
import app.adapter.BaseRecyclerAdapter;
import app.bus.FileItem;
import app.bus.UpdateAddType;
import app.cost.ui.ApplyDetailsAdapter;
import app.database.DownloadRecord;
import app.database.FileDownAdapter;
import app.ui.dialog.ChooseItemDialog;
import app.net.ApiClient;
import app.net.BaseObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 费用申请详情
 */
public class ApplyDetailsActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.refshView) MyRefshView refshView;
    @BindView(R.id.recyclerView) MyRecyclerView recyclerView;

    @BindView(R.id.layoutButton) LinearLayout layoutButton;
    @BindView(R.id.lineView) View lineView;

    /**
     * Stores the DownSercive instance in downloadService once the bind succeeds and clears it on
     * disconnect.
     */
    private ServiceConnection serviceConnection = new DownloadServiceConnection();
    public DownSercive downloadService;
    /**
     * Holds the result of bindService, so onDestroy unbinds only a connection that was actually
     * made.
     */
    private boolean serviceBound;

    public BaseRecyclerAdapter adapter = null;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned; a new list would not reach the adapter.
     */
    public List<RecyCostBean> costItems = new ArrayList<>();//显示详情列表
    private int plateType;//申请类型
    private String objectId;//申请id
    /**
     * Maps each attachment id to its bean, so a download event carrying that id finds the row to
     * update.
     */
    public Map<String, FilesBean> filesById = new HashMap<>();

    public SelectCostInfoBean applyInfo = null;

    /**
     * Local download rows whose URL matches one of the claim's attachments, loaded in loadFiles.
     */
    private List<DownloadRecord> downloadRecords;//数据库的下载记录

    /**
     * Button definitions keyed by action type, built once on first use; each key also becomes the
     * button's tag and selects the branch in the click listener.
     */
    private Map<Integer, TaskTextBean> taskTexts = null;

    /**
     * A single debouncing listener is shared by every bottom button and tells them apart by view
     * tag.
     */
    private DebouncingOnClickListener clickListener = new ApplyDetailsClickListener();

    public static Intent newIntent(Context context, int type, String id) {
        Intent intent = new Intent(context, ApplyDetailsActivity.class);
        intent.putExtra("plateType", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra falls back to type 1, the cost request.
        this.plateType = intent.getIntExtra("plateType", 1);
        this.objectId = intent.getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_details;
    }

    @Override
    public String getTitle2() {
        String title = "";
        // Any plateType other than 1 to 4 leaves the title empty.
        switch (plateType) {
            case 1:
                title = "费用申请";
                break;
            case 2:
                title = "费用报销";
                break;
            case 3:
                title = "请假申请";
                break;
            case 4:
                title = "加班申请";
                break;
        }
        return title;
    }

    @Override
    public void initData2() {
        // The service is started and then bound, so it can outlive this binding while downloads
        // continue.
        Intent intent = new Intent(this, DownSercive.class);
        startService(intent);
        serviceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The subscription is needed for downLoad and appleEvent to receive FileItem and
        // UpdateAddType events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        // The adapter gets the activity twice and the shared costItems list, which fillItems later
        // refills.
        adapter = new ApplyDetailsAdapter(this, this, costItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public MyRefshView getRefreshView() {
        return this.refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Types 3 and 4 call the same endpoint, so the "type" entry is what separates leave from
        // overtime on the server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", objectId);
        params.put("userId", user.getId());
        params.put("type", plateType);

        // For a plateType outside 1 to 4 no request is sent.
        switch (plateType) {
            case 1:
                // Request code 1 makes handleData pass the response to fillItems.
                config.subscribe2(config.getApiService().getCostApplyInfo(params),
                        new BaseObserver(getContext2(), this, 1),
                        bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 2:
                config.subscribe2(config.getApiService().selectExpensesClaimInfo(params),
                        new BaseObserver(getContext2(), this, 1),//申请详情
                        bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 3:
            case 4:
                config.subscribe2(config.getApiService().selectMyLeaveInfo(params),
                        new BaseObserver(getContext2(), this, 1),//申请详情
                        bindUntilEvent(ActivityEvent.DESTROY));
                break;
        }
    }

    /**
     * 文件更新
     * @param fileBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downLoad(FileItem fileBus) {
        // The event title carries the file id; events for files not listed on this page are
        // ignored.
        if (!filesById.containsKey(fileBus.getTitle())) return;

        FilesBean bean = filesById.get(fileBus.getTitle());
        // Progress uses sentinels: -2 marks failure, -1 a finished download that is opened at
        // once, 100 a finished download kept for later, and other values are the running
        // percentage from getCount.
        if (fileBus.isChecked()) {//下载失败
            // The failure is also recorded on the service's own entry for the file, not only on
            // the bean shown here.
            downloadService.getDowningBean(fileBus.getTitle()).setProg(-2);//设置失败
            bean.setProg(-2);
            showToast("文件下载失败!");
        } else if (fileBus.isSelectable()){//下载完成
            // Level 1 means the download was started to view the file, so it opens right away
            // instead of showing a toast.
            if (fileBus.getLevel() == 1) {
                bean.setProg(-1);
                openFile(bean);
            } else {
                bean.setProg(100);
                showToast("文件下载成功!");
                // Reports the completed download to the server through requestFile.
                requestFile(bean.getId());
            }
        } else {
            bean.setProg(fileBus.getCount());//更新进度
        }
        // The bean's position was set to its costItems index in loadFiles, so only that one row is
        // redrawn.
        if (adapter != null)
            adapter.notifyItemChanged(bean.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appleEvent(UpdateAddType updateType) {
        // UPDATE and any other value reload the details, while ADD closes the page; the default
        // label comes first but switch order does not change which case runs.
        switch (updateType) {
            default:
                // When autoRefresh does not start a refresh animation, onRefresh is called
                // directly so the reload still happens.
                if (!refshView.autoRefresh())
                    onRefresh(refshView);
                break;
            case ADD:
                finish();
                break;
        }
    }

    /**
     * 请求转交时可选的审批人
     */
    private void requestExaminers() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("plate", plateType);

        ApiClient client = ApiClient.getInstance();
        // Request code 101 leads handleData to build the exclusion list for the transfer dialog.
        client.subscribe2(client.getApiService().selectExamineOrSendCopy(params),
                new BaseObserver(getContext2(), this, 101),
                bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    /**
     * 操作（不带用户id）
     * @param objectId
     * @param operation
     */
    private void requestPlateAction(String objectId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("plate", plateType);

        // Used only for urging (operation 6) and sends no user id, unlike requestOperation.
        config.subscribe2(config.getApiService().operateApply(params),
                new BaseObserver(this, this, operation),
                bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    /**
     * 操作
     * @param objectId
     * @param operation
     */
    private void requestOperation(String objectId, int operation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("plate", plateType);
        params.put("userId", user.getId());

        // Used for revoking (operation 5); the operation code is also the request code, so
        // handleData refreshes the page on success.
        config.subscribe2(config.getApiService().operateApplyByUser(params),
                new BaseObserver(this, this, operation),
                bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    /**
     * 审批提交
     * @param objectId
     * @param operation
     */
    private void submitExamine(String objectId, int operation, String content, String deliverId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("objectId", objectId);
        params.put("plate", plateType);
        params.put("userId", user.getId());//用户id
        // The status is the dialog operation: 2 agree, 3 refuse, 4 transfer.
        params.put("exStatus", operation);//审核状态

        params.put("content", content);

        // Only a transfer sends the target user, taken from the tag the dialog returns; for agree
        // and refuse deliverId is ignored.
        if (operation == 4) {//4:转交
            params.put("isDeliver", 1);
            params.put("deliverUserId", deliverId);
        }

        config.subscribe2(config.getApiService().examineApply(params),
                new BaseObserver(this, this, operation),
                bindUntilEvent(ActivityEvent.DESTROY));

        showProgress("");
    }

    /**
     * 填充数据
     * @param baseBean
     */
    private void fillItems(BaseBean baseBean) {
        // The list is rebuilt from scratch on every refresh, so repeated refreshes do not pile up
        // rows.
        costItems.clear();
        // The response payload is cast to SelectCostInfoBean for every application type.
        applyInfo = (SelectCostInfoBean) baseBean.getData();
        // The first constructor argument selects the row kind the adapter draws: kind 0 rows sit
        // between fields and kind 1 closes a section, and only case 4 has no leading kind 25 row.
        switch (plateType) {
            case 1://费用申请
                costItems.add(new RecyCostBean(25, "费用类型", applyInfo.getTitle()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "申请人", applyInfo.getFullName()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "申请时间", applyInfo.getTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "费用金额", applyInfo.getMoneyStr()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "费用用途", applyInfo.getContent()));

                costItems.add(new RecyCostBean(1));
                break;
            case 2://费用报销

                costItems.add(new RecyCostBean(25, "报销人", applyInfo.getFullName()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "报销时间", applyInfo.getTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "收款账户", applyInfo.getAccount()));

                costItems.add(new RecyCostBean(0));
                //报销明细
                if (applyInfo.getExpensesClaimList() != null) {
                    for (int j = 0; j < applyInfo.getExpensesClaimList().size(); j++) {
                        ExpensesClaimListBean claimList = applyInfo.getExpensesClaimList().get(j);
                        // Claim numbering starts at 1, so the first claim's header reads "报销明细1".
                        costItems.add(new RecyCostBean(27, "", "报销明细" + (j + 1)));

                        // The project row is added only when a project name is present; the other
                        // four claim fields are always added.
                        if (!TextUtils.isEmpty(claimList.getProName())) {
                            costItems.add(new RecyCostBean(28, "所属项目", claimList.getProName()));
                        }
                        costItems.add(new RecyCostBean(28, "发生日期", claimList.getTime()));
                        costItems.add(new RecyCostBean(28, "报销类型", claimList.getTitle()));
                        costItems.add(new RecyCostBean(28, "报销金额", "元", claimList.getMoneyStr()));
                        costItems.add(new RecyCostBean(28, "报销用途", claimList.getContent()));
                        //关联审批单
                        if (claimList.getApplyList() != null) {
                            for (int i = 0; i < claimList.getApplyList().size(); i++) {
                                CostTypeBean bean = claimList.getApplyList().get(i);
                                // Only the first linked approval row is labelled; for a claim with
                                // two linked approvals the rows read "关联审批单" and then an empty
                                // label, so they appear as one group.
                                costItems.add(new RecyCostBean(29,
                                        i == 0 ? "关联审批单" : "",
                                        bean));
                            }
                        }
                    }
                }

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(26, "", applyInfo.getSumMoneyStr()));
                //报销凭证
                loadFiles(applyInfo.getFileList());

                break;
            case 3://请假申请
                costItems.add(new RecyCostBean(25, "请假类型", applyInfo.getName()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "申请人", applyInfo.getFullName()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "开始时间", applyInfo.getStartTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "结束时间", applyInfo.getEndTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "请假时长", applyInfo.getTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "请假事由", applyInfo.getContent()));

                costItems.add(new RecyCostBean(1));
                break;
            case 4://加班申请
                costItems.add(new RecyCostBean(4, "申请人", applyInfo.getFullName()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "开始时间", applyInfo.getStartTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "结束时间", applyInfo.getEndTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "加班时长", applyInfo.getTime()));

                costItems.add(new RecyCostBean(0));
                costItems.add(new RecyCostBean(4, "加班事由", applyInfo.getContent()));

                costItems.add(new RecyCostBean(1));
                break;
        }

        // The approver and copy-recipient rows are added only when their lists are non-empty; they
        // come after the attachment rows, so the recorded file positions stay valid.
        if (applyInfo.getExamineList() != null && applyInfo.getExamineList().size() > 0)
            costItems.add(new RecyCostBean(23, "审批人", applyInfo.getExamineList()));

        if (applyInfo.getSendCopyList() != null && applyInfo.getSendCopyList().size() > 0)
            costItems.add(new RecyCostBean(24, "抄送人", applyInfo.getSendCopyList()));

        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Buttons are rebuilt after the list so they match the freshly loaded status.
        updateButtons(applyInfo);
    }

    /**
     * 加载文件
     * @param files
     */
    private void loadFiles(List<FilesBean> files) {
        // An empty or missing file list adds no attachment section at all, not even its header.
        if (files == null || files.size() == 0) return;

        Operator[] operators = new Operator[files.size()];
        for(int i = 0; i < files.size(); i++) {
            FilesBean filesBean = files.get(i);
            operators[i] = FileDownAdapter.fileUrlProperty.eq(filesBean.getUrl());
        }
        // Builds a single query that ORs together one URL equality per file, so all matching
        // download records come back in one database read.
        OperatorGroup group = OperatorGroup.clause(OperatorGroup.clause().orAll(operators));

        downloadRecords = SQLite.select().from(DownloadRecord.class).where(group).queryList();

        costItems.add(new RecyCostBean(1));
        costItems.add(new RecyCostBean(15, "报销凭证", ""));

        for(FilesBean bean: files) {
            for(DownloadRecord record: downloadRecords) {
                // A file counts as downloaded only when a type 0 record has the same file id and
                // its saved path still exists on disk; a deleted local file leaves the progress
                // unset.
                if (record.type == 0
                        && bean.getId().equals(record.fileId)
                        && new File(record.filePath).exists()) {//文件记录存在
                    bean.setProg(100);
                    break;
                }
            }
            // The position is read before the add, so it equals the new row's index; with ten rows
            // already present the file gets position 10.
            bean.setPosition(costItems.size());
            costItems.add(new RecyCostBean(6, bean));
            // A second file with the same id replaces the earlier entry, so events for that id
            // update only the last one.
            filesById.put(bean.getId(), bean);
        }
    }

    /**
     * 更新底部按钮
     * @param applyInfo
     */
    private void updateButtons(SelectCostInfoBean applyInfo) {
        if (applyInfo == null) return;

        // Editing is offered only while exStatus is 0 and the viewer is the applicant.
        if (applyInfo.getExStatus() == 0 && user.getId().equals(applyInfo.getUserId())) {
            rightTv.setText("编辑");
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }

        if (taskTexts == null) {
            taskTexts = new HashMap<>();
            taskTexts.put(1, new TaskTextBean(1, R.color.color_6d6d, "撤销", R.mipmap.icon_revoke));
            taskTexts.put(2, new TaskTextBean(2, R.color.color_ddb2, "催办", R.mipmap.icon_urge));
            taskTexts.put(3, new TaskTextBean(3, R.color.color_7c9a, "再次提交", R.mipmap.icon_submit));
            taskTexts.put(4, new TaskTextBean(4, R.color.color_7c9a, "转交", R.mipmap.icon_shift));
            taskTexts.put(5, new TaskTextBean(5, R.color.color_rad, "拒绝", R.mipmap.icon_refuse));
            taskTexts.put(6, new TaskTextBean(6, R.color.color_status_ytgt, "同意", R.mipmap.icon_agree));
        }

        // Each button takes equal width through weight 1 and is 45dp high; the dividers between
        // them are 0.5dp by 20dp and centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(45), 1f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(0.5f), SizeUtils.dp2px(20));
        params.gravity = Gravity.CENTER;

        // The bar is emptied first so a refresh does not add a second set of buttons.
        layoutButton.removeAllViews();
        // Operations 1 and 8 give the applicant's buttons, 2 and 6 the approver's, 5 and 7 both
        // roles, and any other value hides the bar and the edit action.
        switch (applyInfo.getCheckOperation()) {
            case 1:
            case 8:
                lineView.setVisibility(View.VISIBLE);
                // While the status is 0 or 1 the applicant may revoke or urge; any other status
                // offers only resubmission.
                if (applyInfo.getExStatus() == 0 || applyInfo.getExStatus() == 1) {
                    layoutButton.addView(createButton(taskTexts.get(1)), layoutParams);//撤销+催办
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(2)), layoutParams);
                } else {
                    layoutButton.addView(createButton(taskTexts.get(3)), layoutParams);//再次提交
                }
                break;
            case 2:
            case 6:
                // An approver whose operationType is not 1 gets no buttons, and the separator line
                // is hidden too.
                if (applyInfo.getOperationType() == 1) {
                    layoutButton.addView(createButton(taskTexts.get(4)), layoutParams);//转交
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(5)), layoutParams);//拒绝
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(6)), layoutParams);//同意
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }
                break;
            case 5:
            case 7:
                lineView.setVisibility(View.VISIBLE);
                // With operationType 1 the user acts as approver and also gets revoke; otherwise
                // the applicant rules of case 1 apply.
                if (applyInfo.getOperationType() == 1) {
                    layoutButton.addView(createButton(taskTexts.get(4)), layoutParams);//转交
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(1)), layoutParams);//撤销
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(5)), layoutParams);//拒绝
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(6)), layoutParams);//同意
                } else if (applyInfo.getExStatus() == 0 || applyInfo.getExStatus() == 1) {
                    layoutButton.addView(createButton(taskTexts.get(1)), layoutParams);//撤销+催办
                    layoutButton.addView(createDividerView(), params);
                    layoutButton.addView(createButton(taskTexts.get(2)), layoutParams);
                } else {
                    layoutButton.addView(createButton(taskTexts.get(3)), layoutParams);//再次提交
                }
                break;
            default:
                lineView.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 创建分隔线
     * @return
     */
    private View createDividerView() {
        View view = new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color_gray_blue));

        return view;
    }

    /**
     * 创建按钮
     * @param text
     * @return
     */
    private TextView createButton(TaskTextBean text) {
        TextView tv = new DrawableLeftTextView(this);

        tv.setTextColor(ContextCompat.getColor(this, text.getColor()));

        tv.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        tv.setCompoundDrawablesWithIntrinsicBounds(text.getRes(), 0, 0, 0);

        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text.getText());
        // The tag stores the action type as an Integer, which doClick casts back to int to choose
        // the action.
        tv.setTag(text.getType());

        tv.setOnClickListener(clickListener);

        return tv;
    }

    private AppleDialog dialog = null;
    private void showDialog(int operation, String title, String hint, String hintContent) {
        // One dialog is created lazily and reused, and every result goes through
        // ApplyApprovalListener to submitExamine.
        if (dialog == null) {
            dialog = new AppleDialog(this, new ApplyApprovalListener());
        }
        dialog.showDialog(operation, title, hint, hintContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds only if the bind succeeded; unbinding a connection that was never bound would
        // throw.
        if (serviceBound)
            unbindService(serviceConnection);
    }

    @Override
    public void handleData(BaseBean baseBean, int requestCode, Object tag) {
        // Each request code comes from the BaseObserver that sent the call; codes with no case
        // here, such as -10 from requestFile, are ignored.
        switch (requestCode) {
            case 1://申请详情
                fillItems(baseBean);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // After revoke, agree, refuse or transfer the details reload, and the buttons are
                // cleared so stale actions can't be pressed before new data arrives.
                if (!refshView.autoRefresh())//刷新
                    onRefresh(refshView);
                layoutButton.removeAllViews();//清空控件
                lineView.setVisibility(View.GONE);
            // Cases 2 to 5 have no break and fall into case 6, so they too show the server message
            // and post UPDATE; urging (code 6) only does these two steps.
            case 6:
                showToast(baseBean.getMsg());//显示操作
                // This activity is itself subscribed, so appleEvent also receives this UPDATE.
                EventBus.getDefault().post(UpdateAddType.UPDATE);
                break;
            case 101:
                // The string lists the applicant and then each current examiner, comma separated,
                // with the trailing comma dropped: applicant "u1" and examiners "u2" and "u3" give
                // "u1,u2,u3".
                CostApplyCopyBean copyBean = (CostApplyCopyBean) baseBean.getData();
                StringBuffer buffer = new StringBuffer();
                buffer.append(applyInfo.getUserId() + ",");
                for(ApplePeopleBean appleBean: copyBean.getExamines()) {
                    buffer.append(appleBean.getUserId() + ",");
                }
                // The applicant's id is always appended first, so the buffer is never empty by
                // this point.
                if (buffer.length() > 0)
                    buffer.deleteCharAt(buffer.length() - 1);
                showDialog(4, "转交审批", "转交", buffer.toString());
                break;
        }
    }

    /**
     * 更新
     */
    @OnClick(R.id.right_tv)
    public void onRightClick() {
        // Edit and resubmit both open the edit form in edit mode: cost types (1, 2) go to
        // AddReimbursedActivity and leave types (3, 4) to AddLeaveActivity.
        switch (plateType) {
            case 1:
            case 2:
                startActivity(AddReimbursedActivity.newIntent(getContext2(), objectId, plateType, true));
                break;
            case 3:
            case 4:
                startActivity(AddLeaveActivity.newIntent(getContext2(), objectId, plateType, true));
                break;
        }
    }

    private class ApplyDetailsClickListener extends DebouncingOnClickListener {

        @Override
        public void doClick(View v) {

            // Button types map to server operation codes: revoke sends 5 and urge sends 6, while
            // agree, refuse and transfer open the dialog with operations 2, 3 and 4.
            switch ((int) v.getTag()) {
                case 1://撤销
                    requestOperation(objectId, 5);
                    break;
                case 3://再次提交
                    onRightClick();
                    break;
                case 6://同意
                    // Agree passes the applicant's id as the dialog's hint content; refuse passes
                    // an empty one.
                    showDialog(2, "同意申请","内容",  applyInfo.getUserId());
                    break;
                case 5://拒绝
                    showDialog(3, "拒绝申请","拒绝原因", "");
                    break;
                case 2://催办
                    requestPlateAction(objectId, 6);
                    break;
                case 4://转交
                    // Transfer first loads the current approvers, and the dialog opens only once
                    // that response comes back.
                    requestExaminers();
                    break;
            }
        }
    }

    private class DownloadServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to DownSercive.DownloadBinder; until this runs downloadService
            // stays null.
            downloadService = ((DownSercive.DownloadBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadService = null;
        }
    }

    private class ApplyApprovalListener implements AppleDialog.ApprovalResultListener {

        @Override
        public void onSure(int apply, String content, String tag) {
            // The dialog's operation becomes the exStatus, and its tag becomes the transfer target
            // when the operation is 4.
            submitExamine(objectId, apply, content, tag);
        }
    }

    public void openFile(FilesBean bean) {
        // File type 1 opens an in-app preview dialog with this single item; any other type opens
        // FileLookActivity.
        if (bean.getFileType() == 1) {
            List<PreviewItem> items = new ArrayList<>();
            PreviewItem item = new PreviewItem();
            // An empty thumbnail falls back to the full URL, so the preview always has an image
            // source.
            item.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ?
                    bean.getUrl(): bean.getThumbnail());
            item.setUrl(bean.getUrl());
            items.add(item);

            ChooseItemDialog dialog = new ChooseItemDialog(this);

            dialog.show(0, items, false);
        } else {
            startActivity(FileLookActivity.createIntent(this, bean.getId(),
                    bean.getUrl(), bean.getFileName(), false));
        }
    }

    /**
     * 请求文件
     * @param fileId
     */
    private void requestFile(String fileId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // Logs the download with type 2 on the server; request code -10 has no case in handleData,
        // so the reply is discarded.
        params.put("type", 2);
        params.put("fileId", fileId);

        config.subscribe2(config.getApiService().insertDownloadRecord(params),
                new BaseObserver(this, this, -10),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 拷贝文件至本地
     * @param record
     * @param bean
     */
    public boolean copyToLocal(DownloadRecord record, FilesBean bean) {
        if (record == null) return false;
        // The target name is the last path segment, or the file name plus the stored suffix when
        // the path has no slash: "/a/b/x.pdf" gives "x.pdf", copied to StoragePaths.siteDir +
        // "x.pdf".
        int last = record.filePath.lastIndexOf("/");
        String name;
        if (last > -1)
            name = record.filePath.substring(last + 1);
        else
            name = bean.getFileName() + record.fileSuffix;
        String originPath = record.filePath;
        String outPath = StoragePaths.siteDir + name;

        // When the source is already at the target path no copy is made and the record is still
        // marked as local.
        boolean isCopySuccess = outPath.equals(originPath) ||
                FileUtils.copy(originPath, outPath);
        if (isCopySuccess) {
            // Type 0 with the new path is what loadFiles checks to treat a file as already
            // downloaded; a failed copy leaves the record unchanged and returns false.
            record.type = 0;
            record.filePath = outPath;//更改本地地址
            record.update();
            return true;
        }
        return false;
    }
}

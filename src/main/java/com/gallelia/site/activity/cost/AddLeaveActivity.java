/*
 * Drives a form for creating or editing a leave request (plateType 3) or an overtime request (any
 * other plateType), built as a list of typed rows. handleIntent reads the extras and initData2
 * binds the adapter to the shared items list. onRefresh then either builds a blank form or fires
 * two requests whose responses meet in handleData. The form is only rebuilt once both responses
 * have arrived. The start, end and duration rows are kept as fields so checkOverlap can send the
 * chosen times and write the returned duration back into the duration row. submit validates the
 * rows in display order and posts an add or an update, and handleData routes every response by its
 * request code.
 */
package com.gallelia.site.activity.cost;

import app.cost.ui.AddLeaveKeyListener;
import app.cost.ui.AddLeaveAdapter;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostApplyCopyBean;
import com.gallelia.site.bean.SelectCostInfoBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateAddType;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.session.UserSession;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddLeaveActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;

    public BaseRecyclerAdapter adapter = null;

    /**
     * Rows shown by the adapter; the list is cleared and refilled in place, never reassigned,
     * because the adapter holds this same reference from initData2.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    /**
     * Both flags are reset before their request and set in handleData, and populateFromCostInfo
     * does nothing until both are true.
     */
    public boolean costInfoLoaded = false;
    public boolean applyCopyLoaded = false;
    public SelectCostInfoBean costInfo = null;
    public CostApplyCopyBean applyCopy = null;
    /**
     * Created lazily on the first showKeyDialog call, then reused.
     */
    public KeyListDialog keyListDialog = null;

    public String recordId;
    public int plateType;
    public boolean isUpdate;
    public String typeLabel;

    /**
     * Kept outside items so checkOverlap and the -3 response can reach these rows without
     * searching the list; each stores its own index in items.
     */
    public BaseAddDataBean    startTimeBean;
    public BaseAddDataBean    endTimeBean;
    public BaseAddDataBean    durationBean;   // 以小时为单位

    // 供列表适配器与选择回调访问
    public static List getItems(AddLeaveActivity activity) {
        return activity.items;
    }

    public static void callSubmit(AddLeaveActivity activity) {
        activity.submit();
    }

    public static BaseAddDataBean getStartTimeBean(AddLeaveActivity activity) {
        return activity.startTimeBean;
    }

    public static BaseAddDataBean getEndTimeBean(AddLeaveActivity activity) {
        return activity.endTimeBean;
    }

    public static void callCheckOverlap(AddLeaveActivity activity) {
        activity.checkOverlap();
    }

    public static BaseRecyclerAdapter getAdapter(AddLeaveActivity activity) {
        return activity.adapter;
    }

    public static void callShowKeyDialog(AddLeaveActivity activity, String type) {
        activity.showKeyDialog(type);
    }

    public static void callShowToast(AddLeaveActivity activity, String text) {
        activity.showToast(text);
    }

    // ========== 路由入口 ==========
    // plateType=3 -> 请假申请(plate=3)
    // plateType=4 -> 加班申请(plate=4)
    public static Intent newIntent(Context context, String recordId, int plateType, boolean isUpdate) {
        // These extra keys must match the ones read back in handleIntent.
        Intent intent = new Intent(context, AddLeaveActivity.class);
        intent.putExtra("id", recordId);
        intent.putExtra("plateType", plateType);
        intent.putExtra("isUpdate", isUpdate);
        return intent;
    }


    @Override
    public void handleIntent(Intent intent) {
        recordId  = intent.getStringExtra("id");
        // Defaults to 0 when the extra is missing, which gives an empty title and the overtime
        // label.
        plateType = intent.getIntExtra("plateType", 0);
        isUpdate  = intent.getBooleanExtra("isUpdate", false);

        // Every value other than 3, including 0, gets the overtime label.
        typeLabel = plateType == 3 ? "请假" : "加班";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cost_ap;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }


    @Override
    public String getTitle2() {
        // Both cases give the same text; any other plateType gets an empty title.
        switch (plateType) {
            case 3: return typeLabel + "申请";
            case 4: return typeLabel + "申请";
        }
        return "";
    }

    @Override
    public void initData2() {
        refshView.setOnRefreshListener(this);
        adapter = new AddLeaveAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no record id, no request will end the refresh, so the header is closed here and the
        // blank form is built locally.
        if (TextUtils.isEmpty(recordId)) {
            refshView.closeHeaderOrFooter();
            populateDefault();
        } else {
            // 分别请求申请信息 和 关联成本信息，两个都回来后填充
            requestCostInfo();
            requestApplyCopy();
        }
    }



    /** 新增模式：基础字段 */
    public final void populateDefault() {
        // Clearing first keeps a repeated refresh from duplicating rows.
        items.clear();
        if (plateType == 3) {
            // 请假类型
            items.add(new BaseAddDataBean(5, true,
                    "leaveType", typeLabel + "类型"));
            // Spacer rows of type 0 (and types 1 and 12 below) have no case in submit's switch, so
            // they add nothing to the request.
            items.add(new BaseAddDataBean(0));
        }

        // 开始时间
        startTimeBean = new BaseAddDataBean(33,
                true, "startTime", "开始时间");
        // The index is read before add, so it equals the row's position. For plateType 3, start is
        // at 2, end at 4 and duration at 6; for other types, with no leave-type pair, these are 0,
        // 2 and 4.
        startTimeBean.setPosition(items.size());
        items.add(startTimeBean);
        items.add(new BaseAddDataBean(0));

        // 结束时间
        endTimeBean = new BaseAddDataBean(34,
                true, "endTime", "结束时间");
        endTimeBean.setPosition(items.size());
        items.add(endTimeBean);
        items.add(new BaseAddDataBean(0));

        // 时长
        durationBean = new BaseAddDataBean(3,
                true, "time", typeLabel + "时长", "",
                InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL, "小时");
        durationBean.setPosition(items.size());
        items.add(durationBean);
        items.add(new BaseAddDataBean(0));

        // 事由
        items.add(new BaseAddDataBean(7, true,
                "content", typeLabel + "事由"));
        items.add(new BaseAddDataBean(1));

        // 审批 & 抄送
        items.add(new BaseAddDataBean(23, true,
                "approvedUserIds", "审批人"));
        // The cc row is not required, so submit accepts an empty cc selection.
        items.add(new BaseAddDataBean(24, false,
                "ccUserIds", "抄送人"));
        items.add(new BaseAddDataBean(12));

        // The adapter is still null if this runs before initData2.
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    /** 更新模式：从 costInfo 填充 */
    public final void populateFromCostInfo() {
        // Both responses call this; whichever arrives first returns here, and the second builds
        // the form.
        if (!costInfoLoaded || !applyCopyLoaded) return;
        items.clear();

        if (plateType == 3) {
            // The leave-type row is prefilled from costInfo's name and leave type.
            items.add(new BaseAddDataBean(5, true,
                    "leaveType", typeLabel + "类型",
                    costInfo.getName(), costInfo.getLeaveType()));
            items.add(new BaseAddDataBean(0));
        }

        // 开始时间
        startTimeBean = new BaseAddDataBean(33,
                true, "startTime", "开始时间");
        // Times are prefilled only in update mode. value2 gets ":00" appended, so "hh:mm" becomes
        // "hh:mm:ss"; value2 is what submit and checkOverlap send.
        if (isUpdate) {
            startTimeBean.setValue(costInfo.getStartTime());
            startTimeBean.setValue2(costInfo.getStartTime() + ":00");
        }
        startTimeBean.setPosition(items.size());
        items.add(startTimeBean);
        items.add(new BaseAddDataBean(0));

        // 结束时间
        endTimeBean = new BaseAddDataBean(34,
                true, "endTime", "结束时间");
        if (isUpdate) {
            endTimeBean.setValue(costInfo.getEndTime());
            endTimeBean.setValue2(costInfo.getEndTime() + ":00");
        }
        endTimeBean.setPosition(items.size());
        items.add(endTimeBean);
        items.add(new BaseAddDataBean(0));

        // 时长：后端返回分钟，转换为小时显示
        double hours = costInfo.getDuration() / 60.0;
        String hoursText = new DecimalFormat("######0.00").format(hours);
        durationBean = new BaseAddDataBean(3,
                true, "time", typeLabel + "时长", hoursText,
                InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL, "小时");
        durationBean.setPosition(items.size());
        items.add(durationBean);
        items.add(new BaseAddDataBean(0));

        // 事由
        items.add(new BaseAddDataBean(7, true,
                "content", typeLabel + "事由", costInfo.getContent()));
        items.add(new BaseAddDataBean(1));
        // The approver and cc rows are not prefilled here.
        items.add(new BaseAddDataBean(23, true,
                "approvedUserIds", "审批人"));
        items.add(new BaseAddDataBean(24, false,
                "ccUserIds", "抄送人"));
        items.add(new BaseAddDataBean(12));

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void requestApplyCopy() {
        // The reset makes a refresh wait for fresh data rather than rebuilding from an old
        // response.
        applyCopyLoaded = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("objectId", recordId);
        params.put("plate", plateType);
        ApiClient client = ApiClient.getInstance();
        // Request code -2 routes the response to the applyCopy branch of handleData.
        client.subscribe2(client.getApiService().selectExamineOrSendCopy(params),
                new BaseObserver(getContext2(), this, -2), bindUntilEvent(ActivityEvent.DESTROY));
    }


    public final void requestCostInfo() {
        costInfoLoaded = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("userId", user.getId());
        params.put("type", plateType);
        ApiClient client = this.config;
        // Request code -1 routes the response to the costInfo branch of handleData.
        client.subscribe2(client.getApiService().selectMyLeaveInfo(
                params), new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
    }



    public final void showKeyDialog(String type) {
        // The dialog is built once with the "qjlx" key set and a listener back to this activity.
        if (keyListDialog == null)
            keyListDialog = new KeyListDialog(this, "qjlx", new AddLeaveKeyListener(this), bindUntilEvent(ActivityEvent.DESTROY));
        keyListDialog.openWithKey(type);
    }

    @Override
    public void handleData(BaseBean bean, int reqCode, Object object) {
        // Negative codes are loads and duration calculation; 1 and 2 are the results of submit's
        // add and update.
        switch (reqCode) {
            case -2:
                applyCopy = (CostApplyCopyBean) bean.getData();
                applyCopyLoaded = true;
                populateFromCostInfo();
                break;
            case -1:
                costInfo = (SelectCostInfoBean) bean.getData();
                costInfoLoaded = true;
                populateFromCostInfo();
                break;
            case 1:
                showToast("新增成功!");
                // Subscribers are told a record was added before the screen closes.
                EventBus.getDefault().post(UpdateAddType.ADD);
                finish();
                break;
            case -3:
                // 后端返回分钟，转换为小时
                if (durationBean != null) {
                    // The data is cast to an int of minutes; 150 becomes "2.50". Only the stored
                    // row position is refreshed, and it stays valid because durationBean is
                    // replaced whenever items is rebuilt.
                    double hours = ((int) bean.getData()) / 60.0;
                    String hoursText = new DecimalFormat("######0.00").format(hours);
                    durationBean.setValue(hoursText);
                    if (adapter != null) adapter.notifyItemChanged(durationBean.getPosition());
                }
                break;
            case 2:
                showToast("修改成功!");
                EventBus.getDefault().post(UpdateAddType.UPDATE);
                finish();
                break;
        }
    }

    // ========== 提交 ==========
    public final void submit() {
        HashMap<String, Object> params = new HashMap<>();
        // Rows are checked in display order, so the first invalid one shows its toast and returns
        // before any request is made.
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean item = items.get(i);
            switch (item.getType()) {
                case 3: {
                    String time = item.getEditString();
                    if (item.isMust() && TextUtils.isEmpty(time)) {
                        showToast("请填写" + item.getKey()); return;
                    }
                    // 规则：数字（支持小数）
                    if (!RegexUtils.isMatch("^[0-9]+\\.?[0-9]*$", time)) {
                        showToast("请填写正确的" + item.getKey()); return;
                    }
                    // 小时 -> 分钟上传
                    double hours = Double.valueOf(time);
                    // The cast truncates: 1.25 hours sends 75, while 0.01 hours gives 0.6 and
                    // sends 0.
                    params.put(item.getReqStr(), (int) (hours * 60));
                    break;
                }
                case 5:
                    // The check uses the displayed value, but value2 is what is sent.
                    if (item.isMust() && TextUtils.isEmpty(item.getValue())) {
                        showToast("请选择" + item.getKey()); return;
                    }
                    params.put(item.getReqStr(), item.getValue2());
                    break;
                case 7:
                    if (item.isMust() && TextUtils.isEmpty(item.getEditString())) {
                        showToast("请填写" + item.getKey()); return;
                    }
                    params.put(item.getReqStr(), item.getEditString());
                    break;
                case 23:
                case 24: {
                    // The row's fragment is cast to SelectPeopleFragment and must be set before
                    // submit runs.
                    String ids = ((SelectPeopleFragment) item.getFragment()).getSelectedIds();
                    if (item.isMust() && TextUtils.isEmpty(ids)) {
                        showToast("请选择" + item.getKey()); return;
                    }
                    params.put(item.getReqStr(), ids);
                    break;
                }
                case 33:
                case 34:
                    if (item.isMust() && TextUtils.isEmpty(item.getValue())) {
                        showToast("请选择" + item.getKey()); return;
                    }
                    params.put(item.getReqStr(), item.getValue2());
                    break;
            }
        }
        // These keys are put after the loop, so they would overwrite any row that used the same
        // request key.
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("type", plateType);
        params.put("userId", user.getId());

        // An update also sends the record id and uses code 2; an add uses code 1, and each code
        // selects its branch in handleData.
        if (isUpdate) {
            params.put("id", recordId);
            ApiClient client = this.config;
            client.subscribe2(client.getApiService().updateLeaveApply(params),
                    new BaseObserver(getContext2(), this, 2), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            ApiClient client = this.config;
            client.subscribe2(client.getApiService().addLeaveApply(params),
                    new BaseObserver(getContext2(), this, 1), bindUntilEvent(ActivityEvent.DESTROY));
        }
        showProgress("");
    }
    public final void checkOverlap() {
        // Both times must be chosen; otherwise this returns silently, so it can be called after
        // either pick.
        if (startTimeBean == null || TextUtils.isEmpty(startTimeBean.getValue2())) return;
        if (endTimeBean   == null || TextUtils.isEmpty(endTimeBean.getValue2()))   return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("type", plateType);
        params.put("userId", user.getId());
        params.put("startTime", startTimeBean.getValue2());
        params.put("endTime",   endTimeBean.getValue2());
        ApiClient client = ApiClient.getInstance();
        // The result comes back as request code -3, which updates the duration row.
        client.subscribe2(client.getApiService().calculateDuration(params),
                new BaseObserver(getContext2(), this, -3), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }
}

/*
 * Loads one schedule task's detail and shows it either as an editable progress-feedback form or as
 * a read-only summary, then submits the form. newIntent packs the project and task ids that
 * handleIntent reads, and initData2 starts an automatic refresh whose onRefresh requests the
 * detail. handleData builds the items list for the adapter: a form when progress is below 100, a
 * summary otherwise. For the submit response, tagged -1, it instead notifies listeners and closes.
 * Time rows open a shared TimeDialog through openTimePicker, and submit walks the items to
 * validate input and build the request.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.ScheduleDetailsBean;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddUpdateType2;
import app.net.BaseObserver;
import app.project.ui.FeedbackAdapter;
import app.project.ui.FeedbackDateListener;
import app.util.DateFormatUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目反馈
 */
public class PFeedbackActivity extends BaseBarActivity implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    @BindView(R.id.button)
    public View button;
    public BaseRecyclerAdapter adapter = null;
    /**
     * Rows rendered by FeedbackAdapter. handleData rebuilds this list in place, and submit reads
     * the user's input back from it.
     */
    public List<BaseAddDataBean> items = new ArrayList<>();
    /**
     * Set on every detail load. submit compares the entered progress against its schedule.
     */
    public ScheduleDetailsBean details;

    /**
     * Row type codes stored in each BaseAddDataBean. submit switches on them as case labels, so
     * they must stay compile-time constants. The codes are not in display order (typeTime is 7),
     * so a new type needs a code not already used.
     */
    public final int typeDivider = 0;
    public final int typeHeader = 1;
    public final int typeEdit = 2;
    public final int typeText = 3;
    public final int typeTime = 7;
    public final int typeSelect = 4;
    public final int typeSpace = 5;
    public final int typeMultiline = 6;
    /**
     * Set to true in initData2 and never cleared in this class, so the form layout is chosen by
     * whether progress is under 100.
     */
    public boolean editable;
    /**
     * selectedIndex holds the position of the row that last opened the time picker. padding is
     * 12dp converted to pixels in initData2.
     */
    public int selectedIndex, padding;
    public String projectId, taskId;
    /**
     * Created on first use in openTimePicker and reused afterwards, with a FeedbackDateListener
     * bound to this activity.
     */
    public TimeDialog timeDialog = null;

    /**
     * These are set only when the editable form is built. openTimePicker compares rows against
     * them by reference, so they must be the same instances that sit in items.
     */
    public BaseAddDataBean actualDurationItem = null;
    public BaseAddDataBean actualStartItem = null;
    public BaseAddDataBean actualEndItem = null;

    /**
     * Static accessors that return the live fields, not copies, to code holding an activity
     * reference.
     */
    public static List getItems(PFeedbackActivity activity) {
        return activity.items;
    }

    public static ScheduleDetailsBean getDetails(PFeedbackActivity activity) {
        return activity.details;
    }

    public static int getSelectedIndex(PFeedbackActivity activity) {
        return activity.selectedIndex;
    }

    public static BaseRecyclerAdapter getAdapter(PFeedbackActivity activity) {
        return activity.adapter;
    }

    public static BaseAddDataBean getActualStartItem(PFeedbackActivity activity) {
        return activity.actualStartItem;
    }

    public static BaseAddDataBean getActualEndItem(PFeedbackActivity activity) {
        return activity.actualEndItem;
    }

    public static BaseAddDataBean getActualDurationItem(PFeedbackActivity activity) {
        return activity.actualDurationItem;
    }

    /**
     * The extras written here under "proId" and "id" are read back by handleIntent into projectId
     * and taskId.
     */
    public static Intent newIntent(Context context, String proId, String id) {
        Intent intent = new Intent(context, PFeedbackActivity.class);
        intent.putExtra("proId", proId);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId = intent.getStringExtra("id");
        projectId = intent.getStringExtra("proId");
    }
    @Override
    public void initData2() {
        editable = true;
        padding = SizeUtils.dp2px(12);
        adapter = new FeedbackAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The detail is a single record, so paging is turned off and only pull-to-refresh remains.
        refshView.setEnableLoadMore(false);
        refshView.setOnRefreshListener(this);
        // Starting a refresh calls onRefresh through the listener set above, so the detail loads
        // as soon as the screen opens.
        refshView.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_p_feedback;
    }

    @Override
    public String getTitle2() {
        return "进度反馈";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskId);//进度反馈
        config.subscribe2(config.getApiService().getScheduleDetail(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean baseBean, int requestType, Object obj) {
        // -1 is the request type submit passes to its BaseObserver, so this branch handles the
        // submit result. The detail load uses the default type.
        if (requestType == -1) {
            showToast("操作成功!");
            EventBus.getDefault().post(AddUpdateType2.UPDATE);//通知更新
            onBackPressed();
        } else {
            details = (ScheduleDetailsBean) baseBean.getData();
            items.clear();
            // Progress below 100 gives the editable form. Otherwise, such as at exactly 100, the
            // read-only summary is shown and the submit button is hidden.
            if (details.getSchedule() < 100 && editable) {
                button.setVisibility(View.VISIBLE);
                items.add(new BaseAddDataBean(typeHeader));
                items.add(new BaseAddDataBean(typeSpace));
                items.add(new BaseAddDataBean(typeText, "计划工期", details.getTotalDays() + "天"));
                items.add(new BaseAddDataBean(typeDivider));
                // The actual-duration row starts with an empty value, a day unit and a hint.
                // Counting header 0, space 1, planned duration 2 and divider 3, its recorded
                // position is 4.
                actualDurationItem = new BaseAddDataBean(typeText, "实际工期", "", "天", "根据时间开始与结束时间计算");
                actualDurationItem.setPosition(items.size());
                items.add(actualDurationItem);
                items.add(new BaseAddDataBean(typeSpace));
                items.add(new BaseAddDataBean(typeText, "计划开工时间", DateFormatUtil.format(details.getPlanStartTime())));
                items.add(new BaseAddDataBean(typeDivider));
                items.add(new BaseAddDataBean(typeText, "计划竣工时间", DateFormatUtil.format(details.getPlanEndTime())));
                items.add(new BaseAddDataBean(typeDivider));

                // With no recorded actual start, the row is a required selector. With one, it is a
                // time row that shows the date and is preset with the parsed millis, so the picker
                // opens on that time.
                if (TextUtils.isEmpty(details.getActualStartTime())) {
                    actualStartItem = new BaseAddDataBean(typeSelect, true, "actualStartTime", "实际开始时间");
                } else {
                    actualStartItem = new BaseAddDataBean(typeTime, true, "actualStartTime", "实际开工时间", DateFormatUtil.format(details.getActualStartTime()));
                    actualStartItem.setTime(TimeUtils.string2Millis(details.getActualStartTime()));
                }
                // Continuing the count (space 5, planned start 6, divider 7, planned end 8,
                // divider 9), the start row is at position 10.
                actualStartItem.setPosition(items.size());
                items.add(actualStartItem);
                items.add(new BaseAddDataBean(typeDivider));

                // After divider 11, the end row lands at 12, then divider 13 and the progress
                // input at 14.
                actualEndItem = new BaseAddDataBean(typeSelect, false, "actualEndTime", "实际竣工时间", false, 0, 1);
                actualEndItem.setPosition(items.size());
                items.add(actualEndItem);
                items.add(new BaseAddDataBean(typeDivider));
                items.add(new BaseAddDataBean(typeEdit, true, "schedule", "当前项目进度", InputType.TYPE_CLASS_NUMBER, "%"));

                // A negative day difference marks the task overdue. A divider at 15 and a required
                // multiline reason row at 16 are then appended.
                if (details.getDifferDays() < 0) {//超期了
                    items.add(new BaseAddDataBean(typeDivider));
                    items.add(new BaseAddDataBean(typeMultiline, true, "content", "超期原因"));
                }
            } else {//查看
                // Read-only mode shows stored values only. Actual start, actual end and the
                // overdue reason appear only when the server sent non-empty text for them.
                button.setVisibility(View.GONE);
                items.add(new BaseAddDataBean(typeHeader));
                items.add(new BaseAddDataBean(typeSpace));
                items.add(new BaseAddDataBean(typeText, "计划工期", details.getTotalDays() + "天"));
                items.add(new BaseAddDataBean(typeDivider));
                items.add(new BaseAddDataBean(typeText, "实际工期", details.getActualDay() + "天"));
                items.add(new BaseAddDataBean(typeSpace));
                items.add(new BaseAddDataBean(typeText, "计划开工时间", DateFormatUtil.format(details.getPlanStartTime())));
                items.add(new BaseAddDataBean(typeDivider));
                items.add(new BaseAddDataBean(typeText, "计划竣工时间", DateFormatUtil.format(details.getPlanEndTime())));
                items.add(new BaseAddDataBean(typeDivider));
                if (!TextUtils.isEmpty(details.getActualStartTime())) {
                    items.add(new BaseAddDataBean(typeText, "实际开工时间", DateFormatUtil.format(details.getActualStartTime())));
                    items.add(new BaseAddDataBean(typeDivider));
                }
                if (!TextUtils.isEmpty(details.getActualEndTime())) {
                    items.add(new BaseAddDataBean(typeText, "实际竣工时间", DateFormatUtil.format(details.getActualEndTime())));
                    items.add(new BaseAddDataBean(typeDivider));
                }
                if (!TextUtils.isEmpty(details.getContent())) {
                    items.add(new BaseAddDataBean(typeText, "超期原因", details.getContent()));
                }
            }
            // Called once after the whole list is rebuilt, because items were cleared and refilled
            // rather than changed row by row.
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Static entry point that forwards to openTimePicker for code that holds only the activity.
     */
    public static void showTimePicker(PFeedbackActivity activity, int position) {
        activity.openTimePicker(position);
    }

    /**
     * 打开时间选择器
     */
    public final void openTimePicker(int position) {
        // Recorded before the dialog opens, so the position stays readable through
        // getSelectedIndex after the user picks a time.
        selectedIndex = position;
        BaseAddDataBean dataBean = items.get(position);
        if (null == timeDialog) {
            timeDialog = new TimeDialog(this, 0, new FeedbackDateListener(this));
        }
        // Rows are matched by reference. Only the actual start and actual end rows open the
        // dialog, and any other position does nothing.
        if (dataBean == actualStartItem) {
            timeDialog.showWithTime(dataBean.getTime());
        } else if (dataBean == actualEndItem) {
            // The end time is bounded by the start time, so it cannot be picked until a start
            // value exists. The start row's time is passed as the limit.
            if (TextUtils.isEmpty(actualStartItem.getValue())) {
                showToast("请先选择实际开工时间");
            } else {
                timeDialog.showWithLimit(dataBean.getTime(), false, actualStartItem.getTime());
            }
        }
    }

    @OnClick(R.id.button)
    public void submit() {
        // Hiding the keyboard first ends any open edit, so the loop below can read the finished
        // input text.
        KeyboardUtils.hideSoftInput(this);//隐藏软件盘
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskId);//任务id
        params.put("userId", user.getId());//上传人Id
        params.put("proId", projectId);//项目id
        // Only select, edit, multiline and time rows contribute parameters. Header, space, divider
        // and text rows are skipped. The first missing required field shows a toast and stops the
        // submission.
        for (int i = 0; i < items.size(); i++) {
            BaseAddDataBean dataBean = items.get(i);
            switch (dataBean.getType()) {
                case typeSelect:
                    if (dataBean.isMust() && TextUtils.isEmpty(dataBean.getValue())) {
                        showToast("请选择" + dataBean.getKey());
                        return;
                    } else {
                        // A non-required selector with no value is sent as an empty string rather
                        // than null.
                        params.put(dataBean.getReqStr(), dataBean.getValue() == null ? "" : dataBean.getValue());
                    }
                    break;
                case typeMultiline:
                case typeEdit://编辑框
                    if (dataBean.isMust() && TextUtils.isEmpty(dataBean.getEditString())) {
                        showToast("请填写" + dataBean.getKey());
                        return;
                    } else {
                        if ("schedule".equals(dataBean.getReqStr())) {
                            // Progress must lie between the current value and 100. For example,
                            // with a current schedule of 40, an entry of 30 or 120 is rejected,
                            // while 40 to 100 is accepted.
                            int schedule = Integer.valueOf(dataBean.getEditString());
                            if (schedule > 100) {
                                showToast("进度不能大于100!");
                                return;
                            }
                            if (schedule < details.getSchedule()) {
                                showToast("进度不能小于当前进度");
                                return;
                            }
                            params.put(dataBean.getReqStr(), dataBean.getEditString());
                        } else {
                            params.put(dataBean.getReqStr(), dataBean.getEditString());
                        }
                    }
                    break;
                case typeTime://时间选择
                    // Time rows already carry a value, set from the server or preset, so they are
                    // sent without a required check.
                    params.put(dataBean.getReqStr(), dataBean.getValue());
                    break;
            }
        }
        // Tagging the observer with -1 routes the response into the submit branch of handleData,
        // and the progress indicator appears while the request runs.
        config.subscribe2(config.getApiService().submitSchedule(params), new BaseObserver(this, this, -1), bindUntilEvent(ActivityEvent.DESTROY));
        showProgress("");
    }
}

/*
 * Lists one user's cost detail records page by page, filtered by month, expense type and project.
 * A pull-to-refresh resets currentPage to 1 and a load-more increments it, and both go through
 * loadPage. handleData replaces the list on page 1 and appends on later pages. The month and type
 * come from dialogs whose listener objects receive this activity, and the static accessors read or
 * change the filter state for them. The project comes back from ChooseProActivity under request
 * code 4001 and triggers a page-1 reload.
 */
package com.gallelia.site.activity.cost;

import app.cost.ui.StatisticsUserAdapter;
import app.cost.ui.StatisticsDetailedTypeListener;
import app.cost.ui.StatisticsDetailedDateListener;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.StatisticsUserBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 费用统计 个人明细
 */
public class StatisticsDetailedActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /**
     * b1Tv, b2Tv and b3Tv are the month, type and project filter labels, bound to timeTv, typeTv
     * and projectTv.
     */
    @BindView(R.id.timeTv)
    public TextView b1Tv;
    @BindView(R.id.typeTv)
    public TextView b2Tv;
    @BindView(R.id.projectTv)
    public TextView b3Tv;

    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;

    public String projectName;
    public String time;
    public String typeName;

    public BaseRecyclerAdapter adapter = null;
    public List<StatisticsUserBean> userList = new ArrayList<>();

    /**
     * Pages are 1-based, and the value 1 is what makes handleData clear the list before adding
     * results.
     */
    public int currentPage = 1;
    public int plateType;
    public String userId;

    public KeyListDialog typeDialog = null;

    /**
     * 0 means no month has been picked yet, and showTimeDialog then opens at the current time.
     */
    public long selectedTime = 0; // 选择的时间

    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * These static accessors let other objects holding the activity read or change its filter
     * state and list; each setter returns the value it assigned.
     */
    public static List getUserList(StatisticsDetailedActivity activity) {
        return activity.userList;
    }

    public static String getTime(StatisticsDetailedActivity activity) {
        return activity.time;
    }

    public static SimpleDateFormat getMonthFormat(StatisticsDetailedActivity activity) {
        return activity.monthFormat;
    }

    public static String getTypeName(StatisticsDetailedActivity activity) {
        return activity.typeName;
    }

    public static long setSelectedTime(StatisticsDetailedActivity activity, long selectedTime) {
        activity.selectedTime = selectedTime;
        return selectedTime;
    }

    public static String setTypeName(StatisticsDetailedActivity activity, String typeName) {
        activity.typeName = typeName;
        return typeName;
    }

    public static String setTime(StatisticsDetailedActivity activity, String time) {
        activity.time = time;
        return time;
    }

    public static Intent newIntent(Context context, int plateType, String userId) {
        Intent intent = new Intent(context, StatisticsDetailedActivity.class);
        intent.putExtra("plateType", plateType);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_detailed;
    }

    @Override
    public void onPreInit() {
        // Inflates an extra title layout into the base bar, attaching it directly because
        // attachToRoot is true.
        LayoutInflater.from(this).inflate(R.layout.layout_statistics_detailed_title, barLayout, true);
    }

    @Override
    public void handleIntent(Intent intent) {
        plateType = intent.getIntExtra("plateType", 0);
        userId = intent.getStringExtra("userId");
    }

    @Override
    public String getTitle2() {
        return "个人明细";
    }

    @Override
    public void initData2() {
        mTablayout.setVisibility(View.GONE);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // The adapter shares the userList instance, so handleData's clear and addAll followed by
        // notifyDataSetChanged are what update the rows.
        adapter = new StatisticsUserAdapter(this, this, R.layout.item_statistics_user, userList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void loadPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("selectType", plateType);
        params.put("userId", userId);
        // Empty or null filters are left out of the request entirely rather than sent as blank
        // values.
        if (!TextUtils.isEmpty(typeName)){
            params.put("typeName",typeName);
        }
        if (!TextUtils.isEmpty(time)){
            params.put("time",time);
        }
        if (!TextUtils.isEmpty(projectName)) {
            params.put("projectName", projectName);
        }
        config.subscribe2(config.getApiService().getStatisticsDetail(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    public final void showTimeDialog() {
        TimeDialog dlg = new TimeDialog(this, 3, new StatisticsDetailedDateListener(this));
        // The dialog starts at the previously chosen month, or at now, and the current time is
        // passed as its limit.
        dlg.showWithLimit(selectedTime == 0 ? TimeUtils.getNowMills() : selectedTime,
                true, TimeUtils.getNowMills());
        dlg.setTitle("选择月份");
    }

    @OnClick({R.id.timeTv, R.id.typeTv, R.id.projectTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeTv:
                showTimeDialog();
                break;

            case R.id.typeTv:
                // The label's current text is passed so the dialog can open with that type
                // selected.
                String currentType = b2Tv.getText().toString();
                showTypeDialog(currentType);
                break;

            case R.id.projectTv:
                Intent intent = new Intent(this, ChooseProActivity.class);
                startActivityForResult(intent, 4001);
                break;

            default:
                break;
        }
    }

    public final void showTypeDialog(String selectedValue) {
        // The dialog is built once, bound to DESTROY, and reused on later taps.
        if (typeDialog == null) {
            typeDialog = new KeyListDialog(this, "bxfylx",
                    new StatisticsDetailedTypeListener(this), bindUntilEvent(ActivityEvent.DESTROY));
        }
        typeDialog.openWithKey(selectedValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the filters keep their previous values.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 4001) {
            projectName = data.getStringExtra("name");
            b3Tv.setText(projectName);

            // When autoRefresh returns false, onRefresh is called directly so the new project
            // filter still reloads page 1.
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        loadPage();
    }

    @Override
    public void handleData(BaseBean res, int reqType, Object extra) {
        PageBean bean = (PageBean) res.getData();
        List<StatisticsUserBean> dataList = bean.getResult();
        // Example: on page 1 ten results replace the list, and on page 2 the next ten are appended
        // after them.
        if (currentPage == 1) {
            userList.clear();
        }
        userList.addAll(dataList);
        adapter.notifyDataSetChanged();
        // The server's current and end page numbers are passed on to the refresh view.
        refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }
}

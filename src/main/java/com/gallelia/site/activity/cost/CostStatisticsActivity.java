/*
 * Shows a paged, pull-to-refresh list of cost statistics for one plateType, narrowed by optional
 * month, type and project filters. A chart button opens ReportFormActivity. The filter fields
 * start as null and are sent only when non-empty, so the first load is unfiltered. requestData
 * resets to page 1 and loadPage builds the query from the current filters; handleData then
 * replaces or extends statisticsList, which the adapter shows. Static accessors expose the filters
 * to outside code, and a project pick from ChooseProActivity triggers a reload from page 1.
 */
package com.gallelia.site.activity.cost;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.gallelia.site.bean.StatisticsListBean;
import com.gallelia.site.dialog.KeyListDialog;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.cost.ui.CostStatisticsAdapter;
import app.cost.ui.CostStatisticsDateListener;
import app.cost.ui.CostStatisticsKeyListener;
import app.net.BaseObserver;
import app.session.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cost statistics: amount per person for plateType 1 (费用申请) or 2 (费用报销), filtered by month, type
 * and project; the chart opens ReportFormActivity.
 */
public class CostStatisticsActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    @BindView(R.id.timeTv)
    public TextView b1Tv;
    @BindView(R.id.typeTv)
    public TextView b2Tv;
    @BindView(R.id.projectTv)
    public TextView b3Tv;
    @BindView(R.id.mTablayout)
    public SlidingTabLayout mTablayout;

    public int plateType;
    /**
     * time, typeName and projectName stay null until a filter is chosen; null and empty both leave
     * that parameter out of the request.
     */
    public String time;
    public String typeName;
    public String projectName;
    /**
     * 0 means no month has been chosen yet, and the month dialog then opens at the current time.
     */
    public long selectedTime = 0;
    public int currentPage = 1;
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    public KeyListDialog typeDialog = null;
    public BaseRecyclerAdapter adapter = null;
    public List<StatisticsListBean> statisticsList = new ArrayList<>();

    public static Intent newIntent(Context context, int plateType) {
        Intent intent = new Intent(context, CostStatisticsActivity.class);
        intent.putExtra("plateType", plateType);
        return intent;
    }

    public static int getPlateType(CostStatisticsActivity activity) {
        return activity.plateType;
    }

    /**
     * Returns the same list instance the adapter was built with, not a copy.
     */
    public static List<StatisticsListBean> getStatisticsList(CostStatisticsActivity activity) {
        return activity.statisticsList;
    }

    public static SimpleDateFormat getMonthFormat(CostStatisticsActivity activity) {
        return activity.monthFormat;
    }

    public static String getTime(CostStatisticsActivity activity) {
        return activity.time;
    }

    public static void setTime(CostStatisticsActivity activity, String time) {
        activity.time = time;
    }

    public static String getTypeName(CostStatisticsActivity activity) {
        return activity.typeName;
    }

    public static void setTypeName(CostStatisticsActivity activity, String typeName) {
        activity.typeName = typeName;
    }

    public static void setSelectedTime(CostStatisticsActivity activity, long selectedTime) {
        activity.selectedTime = selectedTime;
    }

    @Override
    public void handleIntent(Intent intent) {
        plateType = intent.getIntExtra("plateType", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_detailed;
    }

    @Override
    public void onPreInit() {
        // Inflates the extra title layout straight into barLayout, attaching it as a child.
        LayoutInflater.from(this).inflate(R.layout.layout_statistics_detailed_title, barLayout, true);
    }

    @Override
    public String getTitle2() {
        // The same string is passed to ReportFormActivity as the chart title.
        return plateType == 2 ? "报销统计" : "费用统计";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        // This layout has a tab strip, but this screen has no tabs, so it is hidden.
        mTablayout.setVisibility(View.GONE);
        rightTv.setText("图表");
        rightTv.setVisibility(View.VISIBLE);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new CostStatisticsAdapter(this, this, R.layout.item_cost_statistics, statisticsList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the adapter exists, because handleData notifies it.
        requestData(refshView);
    }

    @OnClick({R.id.timeTv, R.id.typeTv, R.id.projectTv, R.id.right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeTv:
                TimeDialog dialog = new TimeDialog(this, 3, new CostStatisticsDateListener(this));
                dialog.showWithLimit(selectedTime == 0 ? TimeUtils.getNowMills() : selectedTime, true, TimeUtils.getNowMills());
                dialog.setTitle("选择月份");
                break;
            case R.id.typeTv:
                if (typeDialog == null) {
                    // Built once with key bxfylx and then reused. openWithKey gets the current
                    // typeName, which is null until a type is chosen.
                    typeDialog = new KeyListDialog(this, "bxfylx", new CostStatisticsKeyListener(this), bindUntilEvent(ActivityEvent.DESTROY));
                }
                typeDialog.openWithKey(typeName);
                break;
            case R.id.projectTv:
                startActivityForResult(new Intent(this, ChooseProActivity.class), 4001);
                break;
            case R.id.right_tv:
                // The chart gets the same plateType and this screen's title.
                startActivity(ReportFormActivity.newIntent(this, plateType, getTitle2()));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 4001 && data != null) {
            projectName = data.getStringExtra("name");
            b3Tv.setText(projectName);
            // autoRefresh starts the refresh view's own refresh, whose onRefresh reloads page 1.
            // When it reports false, no refresh was started, so the reload is issued directly and
            // the new project filter always takes effect.
            if (!refshView.autoRefresh()) {
                requestData(refshView);
            }
        }
    }

    /** Reloads from the first page. */
    public void requestData(RefreshLayout refreshLayout) {
        // The refreshLayout argument is not used; every caller gets a reload from page 1.
        currentPage = 1;
        loadPage();
    }

    public final void loadPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("selectType", plateType);
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());
        // For example, with only a month chosen the request carries currentPage, selectType,
        // userId, companyId and time, with no typeName or projectName.
        if (!TextUtils.isEmpty(typeName)) params.put("typeName", typeName);
        if (!TextUtils.isEmpty(time)) params.put("time", time);
        if (!TextUtils.isEmpty(projectName)) params.put("projectName", projectName);
        config.subscribe2(config.getApiService().selectCostStatistics(params),
                new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so handleData sees a page above 1 and appends; page 2 is
        // requested after page 1, and so on.
        currentPage++;
        loadPage();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        PageBean<StatisticsListBean> page = (PageBean<StatisticsListBean>) data.getData();
        // Page 1 replaces the list, so rows from an earlier filter do not mix with the new result.
        if (currentPage == 1) statisticsList.clear();
        // A null result adds nothing, but the paging state is still updated from the response.
        if (page.getResult() != null) statisticsList.addAll(page.getResult());
        adapter.notifyDataSetChanged();
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }
}

/*
 * Shows a paged, pull-to-refresh list of the current user's cost records, fetched with type 1 and
 * selectType 1, and marks the ones whose ids arrived in the launching intent. The bar's right
 * button posts the ticked ones as a CostTypeList event and closes the screen. initData2 builds the
 * adapter over costTypes and requests page 1. onRefresh and onLoadMore move currentPage and call
 * loadPage, and handleData merges each response page into the same list the adapter holds.
 * currentPage must be set before loadPage runs, because handleData reads it to decide between
 * replacing and appending.
 */
package com.gallelia.site.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.CostTypeList;
import app.callback.ChooseCostAdapter;
import app.net.BaseObserver;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks cost applications (plateType 1) to attach to a reimbursement; the choice goes back as a
 * CostTypeList event.
 */
public class ChooseCostActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /** Ids already chosen, comma-separated; they start selected. */
    public String chosenIds;
    /**
     * One-based page to request next; handleData treats 1 as a fresh list and any higher page as
     * rows to append.
     */
    public int currentPage = 1;
    /**
     * Null until initData2. handleData calls notifyDataSetChanged on it, which is why the first
     * loadPage comes after the adapter is created.
     */
    public BaseRecyclerAdapter adapter = null;
    /**
     * The one list shared by the adapter, handleData and onRightTv; getCostTypes returns this same
     * instance, not a copy.
     */
    public List<CostTypeBean> costTypes = new ArrayList<>();

    public static Intent createIntent(Context context, String chosenIds) {
        Intent intent = new Intent(context, ChooseCostActivity.class);
        intent.putExtra("ids", chosenIds);
        return intent;
    }

    public static List<CostTypeBean> getCostTypes(ChooseCostActivity activity) {
        return activity.costTypes;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Null when the extra is absent, which handleData treats like an empty string, so nothing
        // starts selected.
        chosenIds = intent.getStringExtra("ids");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public String getTitle2() {
        return "选择费用";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        rightTv.setText("确定");
        rightTv.setVisibility(View.VISIBLE);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new ChooseCostAdapter(this, this, 0x7f0a007a, costTypes);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadPage();
    }

    /**
     * Walks costTypes in list order, so the event lists the selected beans in the order they were
     * loaded. With none ticked it still posts an empty list before finishing.
     */
    public void onRightTv() {
        List<CostTypeBean> selected = new ArrayList<>();
        for (CostTypeBean bean : costTypes) {
            if (bean.isSelect()) selected.add(bean);
        }
        EventBus.getDefault().post(new CostTypeList(selected));
        finish();
    }

    /**
     * Builds the query fresh on each call from the current currentPage, so callers must adjust the
     * page first. The subscription is bound to DESTROY, so a response arriving after the screen is
     * destroyed is dropped.
     */
    public final void loadPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("currentPage", currentPage);
        map.put("type", 1);
        map.put("selectType", 1);
        map.put("companyId", UserSession.getInstance().getCompanyId());
        config.subscribe2(config.getApiService().selectMyCostByType(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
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
    public void handleData(BaseBean data, int requestCode, Object other) {
        PageBean<CostTypeBean> page = (PageBean<CostTypeBean>) data.getData();
        // Only the first page replaces the list; any later page is appended after the rows already
        // shown.
        if (currentPage == 1) costTypes.clear();
        // Splits on commas with no trimming, so "3,7" gives ids "3" and "7" and a bean with id "7"
        // starts ticked. The split is redone for every page, so each appended page gets the same
        // preselection.
        List<String> ids = TextUtils.isEmpty(chosenIds) ? new ArrayList<String>() : Arrays.asList(chosenIds.split(","));
        // A page with no result still clears the list on page 1 and still refreshes the adapter
        // and the paging state.
        if (page.getResult() != null) {
            for (CostTypeBean bean : page.getResult()) {
                if (ids.contains(bean.getId())) bean.select = true;
                costTypes.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }
}

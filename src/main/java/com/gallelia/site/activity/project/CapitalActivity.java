/*
 * Shows a paged list of a project's capital records as one list of rows, each tagged with a row
 * type from 1 to 4. Page 1 starts with two leading rows, and every record becomes a row ahead of a
 * single footer row. Pull-to-refresh and load-more set currentPage and call requestCapitalList,
 * and handleData turns the reply into rows. An UpdateOnlyType EventBus event also reloads page
 * one. Logged-in users get an extra draggable add button over the list.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarImgActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CapitalBean;
import com.gallelia.site.bean.CostListBean;
import com.gallelia.site.bean.PageDataBean;
import com.gallelia.site.dialog.CapitalDialog;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.project.ui.CapitalAdapter;
import app.project.ui.CapitalAddClickListener;
import app.project.ui.CapitalFilterListener;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.bus.UpdateOnlyType;
import app.callback.OnFilterChangedListener;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CapitalActivity extends BaseBarImgActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.bodyLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshView;

    public TextView titleView;
    public BaseRecyclerAdapter adapter = null;
    public List<CapitalBean> dataList = new ArrayList<>();
    /**
     * Row types: 1 and 2 for the two leading rows, 3 for a record, 4 for the footer.
     */
    public final int typeFirst = 1;
    public final int typeSecond = 2;
    public final int typeThird = 3;
    public final int typeFourth = 4;

    public String projectId;
    public CapitalDialog filterDialog = null;
    public OnFilterChangedListener typeSelector = new CapitalFilterListener(this);
    /**
     * Filter value sent as "type" with every list request; it is 0 until changed.
     */
    public int selectedType = 0;
    /**
     * One footer instance is reused, so handleData can remove it and add it back at the end.
     */
    public CapitalBean footerBean = new CapitalBean(typeFourth);
    public int currentPage = 1;
    /**
     * Payload of the latest reply; when it is null, handleData stops early.
     */
    public CostListBean costList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capital;
    }

    @Override
    public int getBgResId() {
        return R.mipmap.project_profile_bg;
    }


    @Override
    public void initData2() {
        // Registered so onUpdate receives UpdateOnlyType events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new CapitalAdapter(this, this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The add button is only added for a logged-in user.
        if (UserSession.getInstance().isLogin()) {
            addDragButton();
        }
    }

    public final void addDragButton() {
        DragImageView dragButton = new DragImageView(this);
        dragButton.setImageResource(R.mipmap.ic_add_white);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom-right corner and raised 100dp above the bottom edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        relativeLayout.addView(dragButton, params);
        dragButton.setOnClickListener(new CapitalAddClickListener(this));
    }

    @Override
    public void handleIntent(Intent intent) {
        this.projectId = intent.getStringExtra("proId");
    }

    @Override
    public String getTitleText(){
        return "资金管理";
    }

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, CapitalActivity.class);
        intent.putExtra("proId", id);
        return intent;
    }

    /**
     * Runs on the main thread; when the refresh view reports that it did not start an automatic
     * refresh, page one is reloaded directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateOnlyType updateOnly) {
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void handleData(BaseBean data, int type, Object tag) {
        // The reply is cast without checking type, since this screen sends only one kind of
        // request.
        PageDataBean bean = (PageDataBean) data.getData();
        costList = (CostListBean) bean.getResult();
        // A null result leaves the list and the refresh view's page state as they were.
        if (costList == null)
            return;
        // Page 1 rebuilds the list, starting with the two leading rows.
        if (currentPage == 1) {
            dataList.clear();
            dataList.add(new CapitalBean(typeFirst));
            dataList.add(new CapitalBean(typeSecond));
        }
        // New records go between the rows already present and the footer. Page 1 with 3 records
        // gives [1, 2, r1, r2, r3, footer]; page 2 with 2 more removes the footer, appends r4 and
        // r5, and adds it back. An empty page adds nothing, so a first page with no records shows
        // only the two leading rows.
        if (costList.getResultList() != null && costList.getResultList().size() > 0) {
            dataList.remove(footerBean);
            List<CapitalBean> subList = costList.getResultList();
            for (CapitalBean bean2 : subList) {
                // Every record is tagged as a type-3 row.
                bean2.setRecyType(typeThird);
                dataList.add(bean2);
            }
            dataList.add(footerBean);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; handleData appends because currentPage is no longer 1.
        currentPage++;
        requestCapitalList();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes handleData rebuild the list from scratch.
        currentPage = 1;
        requestCapitalList();
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * Sends project, page and filter type; the reply reaches handleData.
     */
    public final void requestCapitalList() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("proId", projectId);
        bodyMap.put("currentPage", currentPage);
        bodyMap.put("type", selectedType);
        config.subscribe2(config.getApiService().queryCapitalList(bodyMap),
                new BaseObserver(getContext2(), this),
                bindUntilEvent(ActivityEvent.DESTROY));
    }
}

/*
 * Pages through the projects of the current session's company and displays them. currentPage
 * drives the paging: onRefresh resets it to 1 and onLoadMore increments it, and both then call
 * loadProjects. handleData clears the projects list only when currentPage is 1, then appends the
 * new page. handleIntent reads nothing, so the list depends only on the company id from
 * UserSession.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.ChooseProAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import app.session.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    /**
     * Starts at 1 for the first load; a load-more from page 3 requests page 4.
     */
    public int currentPage = 1;
    public BaseRecyclerAdapter adapter = null;
    public List<ProjectListBean> projects = new ArrayList<>();

    /**
     * Returns the live list instance the adapter displays.
     */
    public static List getProjects(ChooseProActivity activity) {
        return activity.projects;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public String getTitle2() {
        return "选择项目";
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new ChooseProAdapter(this, this, R.layout.item_choose_pro, projects);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object currentUrl) {
        PageBean response = (PageBean) bean.getData();
        List<ProjectListBean> datas = response.getResult();
        // On page 1 the old items are dropped and later pages append, so two pages of 10 give 20
        // items.
        if (currentPage == 1) {
            this.projects.clear();
        }
        projects.addAll(datas);
        adapter.notifyDataSetChanged();
        // Passes the response's current and end page numbers to the refresh view.
        refshView.setPageData(response.getCurrentPage(), response.getEndPage());
    }

    public final void loadProjects() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // The company id is read from the session on every request, so a change shows up on the
        // next refresh or page.
        params.put("companyId", UserSession.getInstance().getCompanyId());
        config.subscribe2(config.getApiService().selectProjectList(params), new BaseObserver(getContext2(), this), this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        loadProjects();
    }
}

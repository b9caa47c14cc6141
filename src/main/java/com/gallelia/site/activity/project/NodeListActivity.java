/*
 * Shows the child progress plans under one node of a project as a paged list with pull-to-refresh.
 * createIntent packs the project id, node id and node name, and handleIntent reads them back
 * before initData2 connects the refresh view, the adapter and the event bus. Refresh and load-more
 * set currentPage and then call loadNodes. Its response reaches handleData, which replaces or
 * extends items and passes the page range to the refresh view. A posted AddUpdateType2 event
 * reloads from page 1.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ProgressDataListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddUpdateType2;
import app.net.BaseObserver;
import app.project.ui.ProgressListAdapter;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Child progress plans of one node. Managers get an add row (type 1) after the first page.
 */
public class NodeListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter = null;
    public List<ProgressDataListBean> items = new ArrayList<>();
    public String projectId;
    public String nodeId;
    public String nodeName;
    public int currentPage = 1;
    /**
     * Read from the session in initData2; true makes every page-1 load end with a type-1 add row.
     */
    public boolean showAddItem;

    public static Intent createIntent(Context context, String projectId, String nodeId, String nodeName) {
        Intent intent = new Intent(context, NodeListActivity.class);
        intent.putExtra("proId", projectId);
        intent.putExtra("nodeId", nodeId);
        intent.putExtra("nodeName", nodeName);
        return intent;
    }

    /**
     * Returns the live list the adapter shows, so changes made through it appear after the next
     * notify.
     */
    public static List<ProgressDataListBean> getItems(NodeListActivity activity) {
        return activity.items;
    }

    public static String getProjectId(NodeListActivity activity) {
        return activity.projectId;
    }

    public static String getNodeId(NodeListActivity activity) {
        return activity.nodeId;
    }

    public static String getNodeName(NodeListActivity activity) {
        return activity.nodeName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public String getTitle2() {
        return nodeName;
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId = intent.getStringExtra("proId");
        nodeId = intent.getStringExtra("nodeId");
        nodeName = intent.getStringExtra("nodeName");
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        showAddItem = UserSession.getInstance().isManager();
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.refsh_bg));
        // The adapter shares this items list, so handleData only has to mutate it and call notify.
        adapter = new ProgressListAdapter(this, this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public final void loadNodes() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("proId", projectId);
        params.put("parentId", nodeId);
        // Sent exactly as onRefresh or onLoadMore left it; this method never changes it.
        params.put("currentPage", currentPage);
        params.put("userId", user.getId());
        config.subscribe2(config.getApiService().selectScheduleList(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        // The response body is cast unchecked to a page of plans; a different body type fails at
        // the casts below.
        PageBean<ProgressDataListBean> page = (PageBean<ProgressDataListBean>) data.getData();
        // Page 1 replaces the list and any later page appends to it. For a manager, page 1 ends
        // with the add row, so a page-2 load of 10 plans lands after that row.
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(page.getResult());
        if (showAddItem && currentPage == 1) {
            items.add(new ProgressDataListBean(1));
        }
        // Without an adapter only the notify is skipped; items are still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the server's current and end page numbers to the refresh view.
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(AddUpdateType2 event) {
        // If autoRefresh reports false, onRefresh is called directly so the list still reloads
        // from page 1.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadNodes();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so handleData sees a value above 1 and appends instead
        // of replacing.
        currentPage++;
        loadNodes();
    }
}

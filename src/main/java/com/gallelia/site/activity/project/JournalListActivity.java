/*
 * Pages through one project's logs. page holds the page to request next: onRefresh resets it to 1,
 * onLoadMore raises it, and handleData clears items only when page is 1. A refresh therefore
 * replaces the list, while loading more appends to it. An AddAction event triggers a refresh, and
 * a draggable floating button starts writing a new log.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.JournalListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddAction;
import app.net.BaseObserver;
import app.project.ui.JournalAddClick;
import app.project.ui.JournalListAdapter;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目日志: the project's site logs, newest first, with a floating button to write one.
 */
public class JournalListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public String projectId;
    /**
     * Starts at 1, and the first request uses it unchanged.
     */
    public int page = 1;
    public BaseRecyclerAdapter adapter = null;
    /**
     * The adapter holds this list, so it is cleared and filled in place.
     */
    public List<JournalListBean> items = new ArrayList<>();

    public static Intent newIntent(Context context, String projectId) {
        Intent intent = new Intent(context, JournalListActivity.class);
        intent.putExtra("projectId", projectId);
        return intent;
    }

    public static List<JournalListBean> getItems(JournalListActivity activity) {
        return activity.items;
    }

    public static String getProjectId(JournalListActivity activity) {
        return activity.projectId;
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId = intent.getStringExtra("projectId");
    }

    @Override
    public int getLayoutId() {
        // Reuses the notice list layout, which must contain the recyclerView and refshView ids the
        // binding requires.
        return R.layout.ac_notice_list;
    }

    @Override
    public String getTitle2() {
        return "项目日志";
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new JournalListAdapter(this, this, R.layout.item_journal_list, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ImageView imageView = new DragImageView(this);
        imageView.setImageResource(R.drawable.float_add);
        // RelativeLayout params assume contentLayout places its children as a RelativeLayout
        // would. The two rules pin the button to the bottom right.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A 100dp bottom margin keeps the button above the lower edge, with no margin on the
        // right.
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(imageView, params);
        imageView.setOnClickListener(new JournalAddClick(this));
        // The first load asks for page 1.
        loadJournals();
    }

    public final void loadJournals() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("currentPage", page);
        config.subscribe2(config.getApiService().selectProjectJournalList(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(AddAction action) {
        // If autoRefresh starts the refresh, the layout calls onRefresh itself. If it returns
        // false, onRefresh is called directly so the list still reloads.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadJournals();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request. For example, a page of 2 asks for page 3, and
        // handleData appends the result.
        page++;
        loadJournals();
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        PageBean<JournalListBean> pageBean = (PageBean<JournalListBean>) data.getData();
        // Only page 1 clears the list. A null result adds nothing but still updates the paging
        // state.
        if (page == 1) items.clear();
        if (pageBean.getResult() != null) items.addAll(pageBean.getResult());
        adapter.notifyDataSetChanged();
        // Passes the server's current and last page to the refresh view.
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }
}

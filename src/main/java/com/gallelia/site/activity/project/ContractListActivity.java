/*
 * Lists a project's contracts page by page, with pull-to-refresh, load-more, a search box in the
 * top bar, and an add button shown only to managers. onRefresh resets pageNumber to 1 and
 * onLoadMore raises it. Both call requestList, whose reply reaches handleData, which replaces the
 * list on page 1 and appends on later pages. Text changes in the search box and UpdateType events
 * from EventBus both lead back to a page-1 refresh, and the EventBus registration is made in
 * initData2.
 */
package com.gallelia.site.activity.project;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MaterialDetailsBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.session.UserSession;
import app.project.ui.ContractAddClickListener;
import app.project.ui.ContractListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateType;
import app.net.BaseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ContractListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener, ClearEditText.OnClearListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter = null;
    public List<MaterialDetailsBean> dataList = new ArrayList<>();
    public ClearEditText searchEdit = null;
    public int pageNumber = 1;
    public String keyword = "";
    public String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public void handleIntent(Intent intnet) {
        this.projectId = intnet.getStringExtra("proId");
    }

    @Override
    public String getTitle2() {
        return "合同管理";
    }

    /**
     * For example, after refreshing (page 1) with 10 results and then loading more (page 2) with
     * 10 more, dataList holds 20. The page numbers from the reply tell the refresh view how paging
     * should continue.
     */
    @Override
    public void handleData(BaseBean result, int code, Object logi) {
        PageBean pageBean = (PageBean) result.getData();
        List<MaterialDetailsBean> list = pageBean.getResult();

        if (pageNumber == 1) {
            dataList.clear();
        }
        dataList.addAll(list);

        // The null check covers a reply arriving before initData2 has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        this.refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }

    @Override
    public MyRefshView getRefreshView() {
        return this.refshView;
    }

    @Override
    public void initData2() {
        // Registration is needed for onUpdate to receive UpdateType events.
        EventBus.getDefault().register(this);
        this.refshView.setOnRefreshListener(this);
        // The search bar is inflated into the top bar and must exist before findViewById, because
        // requestList later reads searchEdit and would fail if it were still null.
        LayoutInflater.from(this).inflate(R.layout.layout_contract_bar, barLayout, true);
        searchEdit = findViewById(R.id.clear_edit);
        searchEdit.setClearListener(this);
        adapter = new ContractListAdapter(this, this, R.layout.item_recycle_material,dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (UserSession.getInstance().isManager()) {
            addFloatButton();
        }
    }

    /**
     * Places a draggable add button in the bottom-right corner of the content area, 100dp above
     * the bottom edge, and hands clicks to ContractAddClickListener.
     */
    public final void addFloatButton() {
        ImageView floatButton = new DragImageView(this);
        floatButton.setImageResource(R.mipmap.add_icon);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0,0,0, SizeUtils.dp2px(100));
        contentLayout.addView(floatButton,params);

        floatButton.setOnClickListener(new ContractAddClickListener(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so a load-more asks for the next page, for
        // example page 2 after page 1.
        pageNumber++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        requestList();
    }

    public final void requestList() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("proId", projectId);
        params.put("currentPage", pageNumber);
        // The title filter is sent only when the search box has text; an empty box lists all
        // contracts for the project.
        if (!TextUtils.isEmpty(searchEdit.getSubmintText()))
            params.put("title", searchEdit.getSubmintText());
        config.subscribe2(config.getApiService().getContractList(params),
                new BaseObserver(this, this),
                bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onChange(String value) {
        // Ignores a value equal to the last one, so the same text does not trigger another
        // refresh.
        if (value.equals(keyword)) {
            return;
        }
        this.keyword = value;

        // If the refresh view does not start a refresh by itself, onRefresh is called directly, so
        // a page-1 request is still made.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateType type) {
        // Runs on the main thread whenever an UpdateType event is posted, and reloads from page 1
        // in the same way as a search change.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    public static Intent newIntent(Context context,String projectId) {
        Intent intent = new Intent(context,ContractListActivity.class);
        // Stored under "proId", the key that handleIntent reads.
        intent.putExtra("proId", projectId);
        return intent;
    }

    public static List getDataList(final ContractListActivity activity) {
        return activity.dataList;
    }

    public static String getProjectId(final ContractListActivity activity) {
        return activity.projectId;
    }
}

/*
 * Shows a paged list of the user's withdrawal records with pull-to-refresh and load-more. Refresh
 * resets the page to 1 and load-more advances it. Either one calls loadList, and the server reply
 * comes back in handleData, which merges the page into items. The shared footer bean is kept as
 * the last element, and refshview is told the current and last page.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.BonusWithdrawBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.mine.listener.WithdrawAdapter;
import app.net.ApiClient;
import app.net.BaseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(com.gallelia.site.R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(com.gallelia.site.R.id.refshview)
    public MyRefshView refshview;
    public List<BonusWithdrawBean> items = new ArrayList<>();
    public BaseRecyclerAdapter adapter = null;
    /**
     * Row type set on every loaded record so the adapter can tell records from the footer.
     */
    public final int typeRecord = 1;
    /**
     * Page number sent as currentPage; 0 until the first refresh sets it to 1.
     */
    public int pageIndex;

    //供适配器等外部类访问
    public static List getItems(WithdrawActivity activity) {
        return activity.items;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }

    @Override
    public void initData2() {
        refshview.setOnRefreshListener(this);
        refshview.setOnLoadMoreListener(this);

        adapter = new WithdrawAdapter(this, this, items);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void handleData(BaseBean baseBean, int what, Object o) {
        PageBean pageBean = (PageBean) baseBean.getData();
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {
            items.clear();
        }
        // The footer is removed before appending and added back afterwards, so it stays last and
        // appears once.
        items.remove(footerBean);

        List<BonusWithdrawBean> result = pageBean.getResult();
        // An empty page adds no rows and no footer, so the list keeps only the earlier pages.
        if (result.size() > 0) {
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    BonusWithdrawBean bean = result.get(i);
                    bean.setRecyType(typeRecord);
                    this.items.add(bean);
                }
            }
            items.add(footerBean);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the reply's current and last page so the refresh view can stop offering
        // load-more.
        refshview.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }

    @Override
    public String getTitle2() {

        return "提现记录";
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the request and is not rolled back if the request fails.
        pageIndex++;
        loadList();
    }

    /**
     * 加载提现记录列表
     */
    public final void loadList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // Withdraw status 0 (statusAll) requests records of every status.
        params.put("withdrawStatus", statusAll);
        params.put("type", 0);
        params.put("currentPage", pageIndex);
        ApiClient client = config;
        client.subscribe2(client.getApiService().getWithdrawList(params), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    public final int statusAll = 0;
    /**
     * Single shared footer instance, found again by items.remove on each page load.
     */
    public BonusWithdrawBean footerBean = new BonusWithdrawBean(0);

}

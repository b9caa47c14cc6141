/*
 * Shows the user's collected items of type 1 as a paged, pull-to-refresh list. onRefresh sets page
 * to 1 and onLoadMore advances it, and both call loadData, which asks getMyCollectList for that
 * page. handleData rebuilds items on page 1 or appends on later pages. It then notifies the
 * adapter and passes the server's current and last page numbers to the refresh view.
 */
package com.gallelia.site.fragment.parson;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MyCollectBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.fragment.adapter.ResCollectionAdapter;
import app.net.BaseObserver;
import app.ui.refresh.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResCollecetionFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

     public BaseRecyclerAdapter adapter = null;

     public List<MyCollectBean> items = new ArrayList<>();

     /**
      * Page sent as currentPage. Only onRefresh sets it back to 1.
      */
     public int page = 1;



    @Override
    public int getLayoutId() {
        return  R.layout.fragment_list;
    }

    /**
     * Takes no arguments, since the collection type is fixed at 1 in loadData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(View mRootView) {

        adapter = new ResCollectionAdapter(this ,getContext(), R.layout.res_collection_item, items);

        recyclerView.setPadding(0,SizeUtils.dp2px(10),0,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId" , user.getId());
        // Type 1 selects this list from the shared collection endpoint, which
        // ProjectCollcetionFragment queries with 2.
        map.put("type", 1);
        map.put("currentPage", page);
        // Disposed with the fragment's view, so a late response is not handled afterwards.
        appManager.subscribe2(appManager.getApiService().getMyCollectList(map), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so from page 1 the next call asks for currentPage 2.
        page++;
        loadData();
    }

    @Override
    public void handleData(BaseBean baseBean, int whichHttp, Object paramsObj) {
        PageBean<MyCollectBean> pageBean = (PageBean<MyCollectBean>) baseBean.getData();
        List<MyCollectBean> result = pageBean.getResult();
        // Page 1 replaces the rows and later pages append. For example, 10 rows plus a second page
        // of 10 gives 20.
        if (page == 1) {
            items.clear();
        }
        items.addAll(result);
        // adapter stays null until initViews runs. In that case the notify is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }
}

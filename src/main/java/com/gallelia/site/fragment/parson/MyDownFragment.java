/*
 * Shows the user's download list as a paged, pull-to-refresh list, filtered by a type fixed at
 * creation and an optional title. onRefresh resets the page to 1 and onLoadMore advances it. Both
 * then call loadData, which sends the user id, type, title and page to getMyDownList. handleData
 * replaces the shared items list on page 1 or appends to it on later pages. It then notifies the
 * adapter and passes the server's page numbers to the refresh view.
 */
package com.gallelia.site.fragment.parson;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.DownBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.fragment.adapter.DownloadAdapter;
import app.net.BaseObserver;
import app.ui.refresh.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDownFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

     public BaseRecyclerAdapter adapter = null;

     /**
      * The same list instance is handed to the adapter in initViews, and handleData clears and
      * appends to it rather than replacing it.
      */
     public List<DownBean> items = new ArrayList<>();

     /**
      * Page number sent as currentPage. It starts at 1, onRefresh resets it, and onLoadMore
      * increments it before each request.
      */
     public int page = 1;

    public int type ;
     /**
      * Optional filter: when it is null or empty, it is left out of the request.
      */
     public String title;

    /**
     * Needs refshView to be bound already, since it is used straight away.
     */
    public void setTitleAndRefresh(String title) {
        this.title = title;
        // When autoRefresh reports false, onRefresh is called directly so the new title still
        // triggers a reload.
        if(!refshView.autoRefresh())
            onRefresh(refshView);
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the arguments set by newInstance, with 1 when the key is absent.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_list;
    }

    @Override
    public void initViews(View mRootView) {
        adapter = new DownloadAdapter(this ,getContext(), R.layout.fragmnet_down_item, items);

        recyclerView.setPadding(0,SizeUtils.dp2px(10),0,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
    }

    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId" , user.getId());
        map.put("type", type);
        if(!TextUtils.isEmpty(title))
            map.put("title", title);
        map.put("currentPage", page);
        // Bound to DESTROY_VIEW, so the subscription is disposed with the fragment's view and a
        // late response is not handled after that.
        appManager.subscribe2(appManager.getApiService().getMyDownList(map), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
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
        PageBean<DownBean> pageBean = (PageBean<DownBean>) baseBean.getData();
        List<DownBean> result = pageBean.getResult();
        // A page-1 response replaces the rows. With 10 rows shown, a refresh returning 8 leaves 8,
        // while a load-more returning 8 leaves 18.
        if (page == 1) {
            items.clear();
        }
        items.addAll(result);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }

    public static MyDownFragment newInstance(int type) {
        MyDownFragment fragment = new MyDownFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}

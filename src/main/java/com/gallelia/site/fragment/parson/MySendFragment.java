/*
 * Lists the user's sent resources for one fileStatus as a paged, pull-to-refresh list, and lets a
 * row be deleted. Refresh and load-more set the page and call loadData. handleData then either
 * merges a page into the shared items list or, for a delete response, removes just the deleted
 * item. showDeleteDialog opens a confirmation dialog with a SendDeleteCallback bound to this
 * fragment, and deleteItem sends the row's id to deleteMySend. A ChangeEvent on the EventBus
 * reloads the list only when fileStatus is 2.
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
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ResBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.ChangeEvent;
import app.fragment.adapter.SendDeleteCallback;
import app.fragment.adapter.SendResourceAdapter;
import app.net.BaseObserver;
import app.ui.refresh.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MySendFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;

     public BaseRecyclerAdapter adapter = null;

     public List<ResBean> items = new ArrayList<>();

     /**
      * Page sent as currentPage. onRefresh resets it to 1 and onLoadMore increments it before each
      * request.
      */
     public int page = 1;

     /**
      * Status sent as fileStatus, taken from the "type" argument. It stays 0 when the fragment has
      * no arguments.
      */
     public int fileStatus;

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_list;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        fileStatus = bundle.getInt("type");
    }

    @Override
    public void initViews(View mRootView) {
        // Registers for ChangeEvent once per view creation; SimpleFragment unregisters when the
        // view is destroyed.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        recyclerView.setPadding(0,SizeUtils.dp2px(10),0,0);

        adapter = new SendResourceAdapter(this ,getContext(), R.layout.fragment_send_item, items);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("fileStatus", fileStatus);
        map.put("userId", user.getId());
        // List loads pass -1 to the observer, the same value handleData compares whichHttp with to
        // tell a list page from a delete. Bound to DESTROY_VIEW, so the request is disposed with
        // the view.
        appManager.subscribe2(appManager.getApiService().getMySendList(map), new BaseObserver(getContext(), this, -1), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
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
        // Any other value means a delete response. Only the matching row is removed locally, and
        // the list is not fetched again.
        if (whichHttp != -1) {// 删除
            showToast("删除成功!");
            // The cast selects remove(Object), so the row is matched by equality, not by index. If
            // it is no longer in the list, nothing changes.
            items.remove((ResBean) paramsObj);
            adapter.notifyDataSetChanged();
            return;
        }

        PageBean<ResBean> pageBean = (PageBean<ResBean>) baseBean.getData();
        List<ResBean> result = pageBean.getResult();
        // Page 1 replaces the rows and later pages append. For example, 10 rows plus a second page
        // of 10 gives 20.
        if (page == 1) {
            items.clear();
        }
        items.addAll(result);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
    }

    public static MySendFragment newInstance(int type) {
        MySendFragment fragment = new MySendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only opens the confirmation, passing position on. No request is sent here.
     */
    public final void showDeleteDialog(final int position) {
        new AlertDialog(getContext(), new SendDeleteCallback(this)).showDeleteConfirm(position);

    }

    /**
     * position must be a valid index into items when this is called.
     */
    public final void deleteItem(final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", items.get(position).getId());
        // The item object is given to the observer along with its position. handleData's delete
        // branch removes by item, so the removal still matches if indices have shifted.
        appManager.subscribe2(appManager.getApiService().deleteMySend(map), new BaseObserver(getContext(), this, position, items.get(position)), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent event) {
        // Other statuses ignore the event and keep their rows.
        if (fileStatus != 2)
            return;
        // If autoRefresh reports false, onRefresh is called directly so the reload still happens.
        if(!refshView.autoRefresh())
            onRefresh(refshView);
    }
}

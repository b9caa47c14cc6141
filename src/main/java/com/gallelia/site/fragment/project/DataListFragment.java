/*
 * Shows one project's records for a given plate as a paged, pull-to-refresh list. newInstance
 * stores the plate and project id in the arguments, initData reads them back, and initViews wires
 * the adapter over the shared items list and makes the fragment its own refresh and load-more
 * listener. Both gestures set currentPage and call loadData, which posts the project, plate and
 * page with an observer given this fragment. handleData then merges the returned page into items
 * and passes the page bounds to the refresh view. An IntEvent whose value matches the plate forces
 * a reload from page 1.
 */
package com.gallelia.site.fragment.project;

import app.ui.list.SafeListAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.SafeListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.IntEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class DataListFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    /**
     * Created in initViews and null until then, which is why handleData checks it before
     * notifying.
     */
    public BaseRecyclerAdapter adapter = null;

    public static final String ARG_ITEM_TYPE = "type";
    private static final String ARG_PROJECT = "proId";

    /**
     * The same list instance is handed to the adapter and returned by getItems, so it is changed
     * in place and never replaced.
     */
    public List<SafeListBean> items = new ArrayList<>();

    public int plate;
    public String projectId;

    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore raises it before each request,
     * and handleData reads it to choose between replacing and appending.
     */
    public int currentPage = 1;

    /**
     * Returns the live list itself, not a copy, so changes made through it reach the adapter on
     * its next notify.
     */
    public static List<SafeListBean> getItems(DataListFragment fragment) {
        return fragment.items;
    }

    public static int getPlate(DataListFragment fragment) {
        return fragment.plate;
    }

    /**
     * For example, newInstance(3, "p1") stores 3 under "type" and "p1" under "proId"; initData
     * later restores plate 3 and projectId "p1".
     */
    public static DataListFragment newInstance(int plate, String proId) {
        DataListFragment fragment = new DataListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_TYPE, plate);
        args.putString(ARG_PROJECT, proId);
        fragment.setArguments(args);
        return fragment;
    }

    public DataListFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, plate stays 0 and projectId stays null, and loadData then sends those
        // values.
        if (args == null) {
            return;
        }
        plate = args.getInt(ARG_ITEM_TYPE);
        projectId = args.getString(ARG_PROJECT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void initViews(View view) {
        // EventBus needs at least one @Subscribe method on a registered object; onAddEvent
        // provides it.
        EventBus.getDefault().register(this);

        adapter = new SafeListAdapter(this, getContext(), R.layout.adapter_data_list_item, items);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 both restarts paging and tells handleData to replace items rather than append.
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page goes up before the request, so after the first page a load-more asks for
        // currentPage 2.
        currentPage += 1;
        loadData();
    }

    public final void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("proId", projectId);
        map.put("plate", plate);
        map.put("currentPage", currentPage);
        // The request is bound to the fragment lifecycle and ends when the view is destroyed, so
        // no response is handled after the views are gone.
        appManager.subscribe2(
                appManager.getApiService().getDataList(map),
                new BaseObserver<PageBean<SafeListBean>>(getContext(), this),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(IntEvent event) {
        // Events for other plates are ignored: with plate 3, an event of value 3 reloads and one
        // of value 2 does nothing.
        if (plate != event.getValue()) {
            return;
        }
        // When autoRefresh reports false, the reload is started directly so the list still returns
        // to page 1.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void handleData(BaseBean bean, int whatCode, Object object) {
        PageBean<SafeListBean> data = (PageBean<SafeListBean>) bean.getData();
        List<SafeListBean> result = data.getResult();

        // Page 1 replaces the list and later pages append: a refresh returning 10 rows and one
        // load-more returning 10 more leave 20 in items.
        if (currentPage == 1) items.clear();
        items.addAll(result);
        if (adapter != null) adapter.notifyDataSetChanged();

        // The page numbers come from the response, not from currentPage.
        refshView.setPageData(data.getCurrentPage(), data.getEndPage());
    }
}

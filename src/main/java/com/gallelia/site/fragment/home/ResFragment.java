/*
 * Shows resources grouped by category in a two-column grid, reloaded on pull-to-refresh or when a
 * ChangeEvent arrives. onRefresh requests the list with no parameters. handleData flattens the
 * grouped reply into resourceList and tags each entry with one of the row-type constants. The
 * adapter and the span lookup are both handed this fragment. The search field only opens the
 * search screen.
 */
package com.gallelia.site.fragment.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.HomeResListBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.ListResourceBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.MultiTypeAdapter;
import app.bus.ChangeEvent;
import app.net.BaseObserver;
import app.ui.base.BaseFragment;
import app.home.views.ResourceAdapter;
import app.home.views.ResourceSpanSizeLookup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.searchEdit)
    public EditText searchEdit;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshview;

    public MultiTypeAdapter adapter = null;

    public final int typeHeader = 1;//列表头
    public final int categoryHeader = 2;//分类头
    public final int resourceItem = 3;//资源项
    public final int typeFooter = 4;

    /**
     * Shared with the adapter and rebuilt in place on every reply.
     */
    public List<ListResourceBean> resourceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_res;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshview;
    }

    @Override
    public void initViews(View view) {
        EventBus.getDefault().register(this);
        adapter = new ResourceAdapter(this, getContext(), resourceList);
        // Two spans per row; how many each position takes is decided by ResourceSpanSizeLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new ResourceSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        refshview.setOnRefreshListener(this);
    }

    @OnClick(R.id.searchEdit)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ResListActivity.class);
        intent.putExtra("isSearch", true);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The empty map means no filters or paging are sent.
        HashMap<String, Object> mMap = new HashMap<>();
        appManager.subscribe2(appManager.getApiService().getResourceList(mMap), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Override
    public void handleData(BaseBean bean, int event, Object extra) {
        PageBean pageBean = (PageBean) bean.getData();
        List<HomeResListBean> resultList = pageBean.getResult();

        // Each reply replaces the whole list; there is no paging.
        resourceList.clear();

        // One list header, then for each category a header built from its id and name followed by
        // its resources; e.g. two categories with three and one resources give 1 + 2 + 4 = 7 rows.
        resourceList.add(new ListResourceBean(typeHeader));

        for (HomeResListBean homeResListBean : resultList) {
            KeyListBean keyListBean = homeResListBean.getResourcesType();
            resourceList.add(new ListResourceBean(categoryHeader, keyListBean.getId(), keyListBean.getName()));
            for (ListResourceBean listResourceBean : homeResListBean.getListResource()) {
                // Overwrites whatever row type the item arrived with, so it is placed as a
                // resource row.
                listResourceBean.setRtype(resourceItem);
                resourceList.add(listResourceBean);
            }
        }

        // Guarded because adapter is set only in initViews.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent changeEvent) {
        // Falls back to a direct onRefresh when autoRefresh does not start one.
        if (!refshview.autoRefresh()) onRefresh(refshview);
    }
}

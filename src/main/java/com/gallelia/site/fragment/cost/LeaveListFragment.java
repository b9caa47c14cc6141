/*
 * Shows a paged list of LeaveListBean entries loaded from getLeaveList. Refresh and load-more work
 * as in ApplyListFragment, but no filters are sent. Pull-to-refresh resets currentPage to 1,
 * load-more advances it, and handleData replaces the list on page 1 and appends to it otherwise.
 * plateType and selectType come from the arguments written by newInstance, and selectType 1 adds a
 * floating add button. UpdateAddType events reload the list.
 */
package com.gallelia.site.fragment.cost;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.LeaveListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateAddType;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.cost.LeaveAddClickListener;
import app.ui.cost.LeaveListAdapter;
import app.ui.refresh.BaseRefreshFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaveListFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Both values are read from the arguments in initData and sent with every page request.
     */
    public int plateType;
    public BaseRecyclerAdapter adapter = null;
    public List<LeaveListBean> items = new ArrayList<>();
    /**
     * The page to request next. onRefresh resets it to 1 and onLoadMore advances it.
     */
    public int currentPage = 1;
    public int selectType;

    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshView;

    /**
     * These static accessors expose the rows and plateType through a fragment instance.
     */
    public static List getItems(LeaveListFragment fragment) {
        return fragment.items;
    }

    public static int getPlateType(LeaveListFragment fragment) {
        return fragment.plateType;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // Bundle.getInt returns 0 when a key is missing.
        selectType = bundle.getInt("selectType");
        plateType = bundle.getInt("plateType");
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * The button sits at the bottom right, 100dp above the bottom edge. Its clicks go to
     * LeaveAddClickListener with this fragment.
     */
    public final void addDragButton() {
        ImageView imageView = new DragImageView(getContext());
        imageView.setImageResource(R.mipmap.send_img);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        relativeLayout.addView(imageView, layoutParams);
        imageView.setOnClickListener(new LeaveAddClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    public final void requestPageData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("currentPage", currentPage);
        map.put("type", plateType);
        // Here selectType is sent under the key listType.
        map.put("listType", selectType);
        map.put("companyId", UserSession.getInstance().getCompanyId());
        appManager.subscribe2(appManager.getApiService().getLeaveList(map), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UpdateAddType type) {
        // Falls back to calling onRefresh directly when autoRefresh does not report starting a
        // refresh.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    public static LeaveListFragment newInstance(int plateType, int selectType) {
        LeaveListFragment fragment = new LeaveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("plateType", plateType);
        bundle.putInt("selectType", selectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        // A new or changed application (UpdateAddType) reloads the list.
        EventBus.getDefault().register(this);
        recyclerView.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        // Rows use the same item_apply_list layout as the application list.
        adapter = new LeaveListAdapter(this, getContext(), R.layout.item_apply_list, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Depends on selectType having been read from the arguments already.
        if (selectType == 1) {
            addDragButton();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        requestPageData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        requestPageData();
    }

    @Override
    public void handleData(BaseBean o, int flag, Object extral) {
        PageBean bean = (PageBean) o.getData();
        List<LeaveListBean> costs = bean.getResult();
        // Page 1 replaces the list and later pages append, followed by the server's current and
        // end page numbers going to the refresh view.
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(costs);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
    }
}

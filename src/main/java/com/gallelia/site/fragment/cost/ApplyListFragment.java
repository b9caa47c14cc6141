/*
 * Shows a paged list of CostTypeBean entries loaded from selectMyCostByType. Pull-to-refresh
 * resets currentPage to 1, and load-more advances it. Both call requestPageData, whose reply
 * reaches handleData: page 1 replaces the list and later pages append to it. Optional time, type
 * and project filters are sent only when non-empty, and applyFilter reloads only when one of them
 * changes. plateType and selectType come from the arguments written by newInstance. An
 * UpdateAddType event also reloads the list.
 */
package com.gallelia.site.fragment.cost;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateAddType;
import app.net.BaseObserver;
import app.session.UserSession;
import app.ui.cost.ApplyAddClickListener;
import app.ui.cost.ApplyListAdapter;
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

public class ApplyListFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * plateType and selectType are sent with every page request, plateType under the key type.
     */
    public int plateType;
    public BaseRecyclerAdapter adapter = null;
    public List<CostTypeBean> items = new ArrayList<>();
    /**
     * The page to request next. onRefresh resets it to 1 and onLoadMore advances it.
     */
    public int currentPage = 1;
    public int selectType;

    /**
     * Filter values set by applyFilter. An empty string leaves that filter out of the request.
     */
    public String time = "";
    public String typeName = "";
    public String projectName = "";

    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.recycler_view)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshView;

    /**
     * These static accessors expose the rows and plateType through a fragment instance.
     */
    public static List getItems(ApplyListFragment fragment) {
        return fragment.items;
    }

    public static int getPlateType(ApplyListFragment fragment) {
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
     * Adds a DragImageView at the bottom right, 100dp above the bottom edge. Its clicks go to
     * ApplyAddClickListener with this fragment.
     */
    public final void addDragButton() {
        ImageView imageView = new DragImageView(getContext());
        imageView.setImageResource(R.mipmap.send_img);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        relativeLayout.addView(imageView, layoutParams);
        imageView.setOnClickListener(new ApplyAddClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    /**
     * The reply comes back through BaseObserver to handleData. The subscription ends when the view
     * is destroyed.
     */
    public final void requestPageData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("currentPage", currentPage);
        map.put("type", plateType);
        map.put("selectType", selectType);
        map.put("companyId", UserSession.getInstance().getCompanyId());

        if (!TextUtils.isEmpty(typeName)) {
            map.put("typeName", typeName);
        }
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        if (!TextUtils.isEmpty(projectName)) {
            map.put("projectName", projectName);
        }
        appManager.subscribe2(appManager.getApiService().selectMyCostByType(map), new BaseObserver(getContext(), this), bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UpdateAddType type) {
        // If autoRefresh does not report that it started a refresh, onRefresh is called directly
        // so the list still reloads from page 1.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    public static ApplyListFragment newInstance(int plateType, int selectType) {
        ApplyListFragment fragment = new ApplyListFragment();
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
        adapter = new ApplyListAdapter(this, getContext(), R.layout.item_apply_list, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only selectType 1 gets the add button, which needs selectType to have been read from the
        // arguments already.
        if (selectType == 1) {
            addDragButton();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        requestPageData();
    }

    public void applyFilter(String time, String typeName, String projectName) {
        // flag is true when any of the three filters differs. For example, changing typeName from
        // "" to "A" reloads, while passing the same three values again sends no request.
        boolean flag = !(this.time.equals(time) && this.typeName.equals(typeName) && this.projectName.equals(projectName));
        this.time = time;
        this.typeName = typeName;
        this.projectName = projectName;
        if(flag){
            if (!refshView.autoRefresh()) {
                onRefresh(refshView);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPage++;
        requestPageData();
    }

    @Override
    public void handleData(BaseBean o, int flag, Object extral) {
        // Page 1 clears the list before adding, so refresh and load-more share this path.
        PageBean bean = (PageBean) o.getData();
        List<CostTypeBean> costs = bean.getResult();
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(costs);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passes the server's current and end page numbers to the refresh view.
        refshView.setPageData(bean.getCurrentPage(), bean.getEndPage());
    }
}

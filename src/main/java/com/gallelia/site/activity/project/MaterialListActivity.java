/*
 * Pages through one project's material records. currentPage decides which page loadMaterials asks
 * for, and whether handleData replaces or appends: onRefresh sets it to 1 and onLoadMore raises
 * it. An UpdateOnlyType2 event triggers a refresh. A draggable floating button hands this activity
 * to AddDataClick.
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
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.SafeListBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.UpdateOnlyType2;
import app.net.BaseObserver;
import app.project.ui.AddDataClick;
import app.project.ui.SafeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 材料管理: paged material deliveries of one project; the add button opens AddDataActivity type 5.
 */
public class MaterialListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter = null;
    public List<SafeListBean> items = new ArrayList<>();
    /**
     * Read from the "proId" extra, which is also the key this request sends.
     */
    public String projectId;
    /**
     * 1 means the next response replaces the list; higher values append.
     */
    public int currentPage = 1;

    public static Intent newIntent(Context context, String projectId) {
        Intent intent = new Intent(context, MaterialListActivity.class);
        // Writes the project id under "proId", the key handleIntent reads back.
        intent.putExtra("proId", projectId);
        return intent;
    }

    public static List<SafeListBean> getItems(MaterialListActivity activity) {
        return activity.items;
    }

    public static String getProjectId(MaterialListActivity activity) {
        return activity.projectId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public String getTitle2() {
        return "材料管理";
    }

    @Override
    public void handleIntent(Intent intent) {
        projectId = intent.getStringExtra("proId");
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
        // SafeListAdapter draws each row with item_material_list and reads the shared items list.
        adapter = new SafeListAdapter(this, this, R.layout.item_material_list, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ImageView floatButton = new DragImageView(this);
        floatButton.setImageResource(R.mipmap.add_icon);
        // The params pin the button to the bottom right of contentLayout, 100dp above the lower
        // edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        contentLayout.addView(floatButton, params);
        floatButton.setOnClickListener(new AddDataClick(this));
    }

    public final void loadMaterials() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("proId", projectId);
        params.put("currentPage", currentPage);
        config.subscribe2(config.getApiService().selectProjectMaterial(params),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object other) {
        PageBean<SafeListBean> page = (PageBean<SafeListBean>) data.getData();
        // Only page 1 clears the list. For example, loading page 2 appends its rows after those of
        // page 1.
        if (currentPage == 1) {
            items.clear();
        }
        items.addAll(page.getResult());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Hands the server's current and last page to the refresh view.
        refshView.setPageData(page.getCurrentPage(), page.getEndPage());
    }

    /**
     * AddDataActivity posts UpdateOnlyType2 after a material is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateOnlyType2 type) {
        // If autoRefresh does not start a refresh, onRefresh is called directly so the list still
        // reloads.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadMaterials();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so a load-more on page 1 asks for page 2.
        currentPage++;
        loadMaterials();
    }
}

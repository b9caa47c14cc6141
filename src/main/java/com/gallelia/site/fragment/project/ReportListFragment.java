/*
 * Lists reports as a paged, pull-to-refresh feed whose source depends on the type argument.
 * newInstance stores the type and initData restores it. initViews wires the refresh listeners and
 * the adapter, and adds a draggable floating button for type 2 only. Refresh and load-more set
 * currentPage and call loadReports, which sends the company id, page and user id to the own-report
 * call for type 2 and to the general call otherwise. handleData merges the returned page into
 * items, and any AddOnlyType event on the bus reloads from page 1.
 */
package com.gallelia.site.fragment.project;

import app.ui.list.ReportListAdapter;
import app.ui.list.JournalAddClickListener;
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
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ReportListBean;
import com.gallelia.site.view.DragImageView;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.AddOnlyType;
import app.net.BaseObserver;
import app.ui.refresh.BaseRefreshFragment;
import app.session.UserSession;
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

public class ReportListFragment extends BaseRefreshFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The container that addFloatButton places the floating button in.
     */
    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    public BaseRecyclerAdapter adapter = null;

    public static final String ARG_ITEM_TYPE = "type";

    public List<ReportListBean> items = new ArrayList<>();

    /**
     * Read from the arguments; the value 2 switches both the data source and the floating button.
     */
    public int type;
    public int currentPage = 1;

    public static List<ReportListBean> getItems(ReportListFragment fragment) {
        return fragment.items;
    }

    /**
     * Labels the type passed in, not the fragment's own type field.
     */
    public static String getTypeLabel(ReportListFragment fragment, int type) {
        return fragment.typeToLabel(type);
    }

    public static ReportListFragment newInstance(int type) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportListFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments type stays 0, which selects the general report list and no floating
        // button.
        if (args == null) {
            return;
        }
        type = args.getInt(ARG_ITEM_TYPE);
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
        EventBus.getDefault().register(this);

        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new ReportListAdapter(this, getContext(), R.layout.adapter_reportly_list_item, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only type 2 gets the button, the same type that loadReports routes to getOwnReportList.
        if (type == 2) addFloatButton();
    }

    public final void addFloatButton() {
        ImageView ivFloat = new DragImageView(getContext());
        ivFloat.setImageResource(R.mipmap.send_img);
        // WRAP_CONTENT sizes the button to its image, and the two rules pin it to the bottom-right
        // corner of relativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 100dp bottom margin is converted to pixels for the screen density, for example 300
        // px at density 3, lifting the button above the bottom edge.
        lp.setMargins(0, 0, 0, SizeUtils.dp2px(100));
        relativeLayout.addView(ivFloat, lp);
        // The JournalAddClickListener receives this fragment.
        ivFloat.setOnClickListener(new JournalAddClickListener(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 restarts paging and makes handleData replace the list instead of appending to it.
        currentPage = 1;
        loadReports();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the first load-more asks for page 2.
        currentPage += 1;
        loadReports();
    }

    public final void loadReports() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The company id comes from the shared UserSession and the user id from the inherited user
        // field.
        map.put("companyId", UserSession.getInstance().getCompanyId());
        map.put("currentPage", currentPage);
        map.put("userId", user.getId());
        // Type 2 calls getOwnReportList and every other type calls getReportList, with the same
        // parameters and the same lifecycle binding, which drops the request once the view is
        // destroyed.
        if (type == 2) {
            appManager.subscribe2(
                    appManager.getApiService().getOwnReportList(map),
                    new BaseObserver<PageBean<ReportListBean>>(getContext(), ReportListFragment.this),
                    bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        } else {
            appManager.subscribe2(
                    appManager.getApiService().getReportList(map),
                    new BaseObserver<PageBean<ReportListBean>>(getContext(), ReportListFragment.this),
                    bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddEvent(AddOnlyType event) {
        // There is no filter, so every AddOnlyType event reloads; if autoRefresh reports false,
        // the reload runs directly through onRefresh.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void handleData(BaseBean bean, int whatCode, Object object) {
        PageBean<ReportListBean> data = (PageBean<ReportListBean>) bean.getData();
        List<ReportListBean> result = data.getResult();

        // Page 1 replaces the list and later pages append: 10 rows from a refresh plus 10 from one
        // load-more leave 20 items.
        if (currentPage == 1) items.clear();
        items.addAll(result);
        if (adapter != null) adapter.notifyDataSetChanged();

        // The current and end page come from the response, not from currentPage.
        refshView.setPageData(data.getCurrentPage(), data.getEndPage());
    }

    /**
     * Maps 1 to 5 to five fixed labels, so typeToLabel(3) returns the third one; any other value
     * matches no case and returns "".
     */
    public final String typeToLabel(int type) {
        String label = "";
        switch (type) {
            case 1:
                label = "日报";
                break;
            case 2:
                label = "周报";
                break;
            case 3:
                label = "月报";
                break;
            case 4:
                label = "季报";
                break;
            case 5:
                label = "年报";
                break;
        }
        return label;
    }
}

/*
 * Shows the user's ledger projects in a pull-to-refresh list that loads one page at a time, and
 * redraws position 0 from a separate count request. A refresh sets currentPage to 1 and sends both
 * the page request and the count request. Load-more only increments currentPage and fetches the
 * next page. Both responses come back through handleData, which tells them apart by request code
 * -1, and each page entry is expanded into label/content rows before it is added to ledgers, the
 * list the adapter holds. Callback classes such as LedgerStatusCallback and LedgerScrollListener
 * reach the activity's state through the static getters and setters.
 */
package com.gallelia.site.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.activity.base.BaseBarImg2Activity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyValueBean;
import com.gallelia.site.bean.LedgerBean;
import com.gallelia.site.bean.LedgerCountBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.UnitListBean;
import com.gallelia.site.dialog.CapitalDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.mine.listener.LedgerHeadAdapter;
import app.mine.listener.LedgerScrollListener;
import app.mine.listener.LedgerStatusCallback;
import app.adapter.LedgerAdapter;
import app.callback.OnFilterChangedListener;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LedgerActivity extends BaseBarImg2Activity implements OnRefreshListener, OnLoadMoreListener {

    //------------------------View---------------------------
    @BindView(com.gallelia.site.R.id.recycler_view)
    public MyRecyclerView recyclerView;

    @BindView(com.gallelia.site.R.id.refshview)
    public MyRefshView refshView;

    public LedgerAdapter adapter = null;
    /**
     * The adapter is given this same list, so handleData changes it in place and then notifies the
     * adapter instead of replacing the list.
     */
    public List<LedgerBean> ledgers = new ArrayList<>();
    public CapitalDialog capitalDialog = null;
    public TextView statusView;//状态

    //------------------------Listener---------------------------
    public OnFilterChangedListener presenter = new LedgerStatusCallback(this);

    //---------------------变量参数---------------------------
    public int state = 0;
    public String stateLabel = "全部";
    /**
     * Page index starting at 1: onRefresh resets it to 1, onLoadMore increments it, and handleData
     * reads it to decide whether to clear the list first.
     */
    public int currentPage = 1;
    /**
     * Filled by the count response (request code -1), so it stays null until the first refresh has
     * answered; readers through getCountBean must allow null.
     */
    public LedgerCountBean countBean = null;
    public int selectedIndex;
    public LinearLayoutManager layoutManager;

    //------------------------供外部回调类访问--------------------------

    public static LedgerCountBean getCountBean(LedgerActivity activity) {
        return activity.countBean;
    }

    public static TextView getStatusView(LedgerActivity activity) {
        return activity.statusView;
    }

    public static String getStateLabel(LedgerActivity activity) {
        return activity.stateLabel;
    }

    public static CapitalDialog getCapitalDialog(LedgerActivity activity) {
        return activity.capitalDialog;
    }

    public static Context getActivityContext(LedgerActivity activity) {
        return activity.getContext2();
    }

    public static OnFilterChangedListener getPresenter(LedgerActivity activity) {
        return activity.presenter;
    }

    public static int getSelectedIndex(LedgerActivity activity) {
        return activity.selectedIndex;
    }

    public static LinearLayoutManager getLayoutManager(LedgerActivity activity) {
        return activity.layoutManager;
    }

    /**
     * Each setter returns the value it was given, so a caller can store it and use it in one
     * expression.
     */
    public static TextView setStatusView(LedgerActivity activity, TextView statusView) {
        activity.statusView = statusView;
        return statusView;
    }

    /**
     * This only stores the filter and reloads nothing; the new state takes effect the next time
     * loadLedgers builds its request.
     */
    public static int setState(LedgerActivity activity, int state) {
        activity.state = state;
        return state;
    }

    public static String setStateLabel(LedgerActivity activity, String stateLabel) {
        activity.stateLabel = stateLabel;
        return stateLabel;
    }

    public static CapitalDialog setCapitalDialog(LedgerActivity activity, CapitalDialog capitalDialog) {
        activity.capitalDialog = capitalDialog;
        return capitalDialog;
    }

    public static int setSelectedIndex(LedgerActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    /**
     * Requests page currentPage for the current state filter. The observer gets no request code,
     * so its response takes the non -1 branch of handleData. bindUntilEvent(DESTROY) ends the
     * subscription when the activity is destroyed.
     */
    public final void loadLedgers() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", user.getId());
        maps.put("currentPage", currentPage);
        maps.put("state", state);
        config.subscribe2(config.getApiService().getLedgerPage(maps),
                new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 返回布局id
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    /**
     * 返回RefreshView
     *
     * @return MyRefshView
     */
    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData2() {

        // The layout manager is kept in a field so outside callbacks can read it through
        // getLayoutManager.
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new LedgerHeadAdapter(this, this, ledgers);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LedgerScrollListener(this));
    }


    /**
     * 获取Intent
     *
     * @param intent Intent
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    //------------------------回调--------------------------

    /**
     * 处理接口返回数据
     *
     * @param bean               数据
     * @param requestCode        标记
     * @param requestParamsMapss 请求参数
     */
    @Override
    public void handleData(BaseBean bean, int requestCode, Object requestParamsMapss) {
        // -1 is the code given to the count observer in onRefresh; any other code is handled as a
        // ledger page.
        if (requestCode == -1) {
            countBean = (LedgerCountBean) bean.getData();
            if (adapter != null) {
                // Only position 0 is redrawn for the new counts; the list rows are left as they
                // are.
                adapter.notifyItemChanged(0);
            }
        } else {
            PageBean pageBean = (PageBean) bean.getData();

            // Page 1 replaces the list after a refresh; later pages are appended.
            if (currentPage == 1)
                ledgers.clear();

            List<LedgerBean> result = pageBean.getResult();
            for (int i = 0; i < result.size(); i++) {
                LedgerBean item = result.get(i);
                List<KeyValueBean> items = new ArrayList<>();
                // addItem drops rows with empty content, but the period, cost and area values
                // always contain a separator or suffix and so are never empty; e.g. null begin and
                // end times still give the row text "null - null".
                addItem(items, "项目地址：", item.getAddress());
                addItem(items, "项目负责人：", item.getProjectLeader());
                addItem(items, "项目周期：", item.getBeginTime() + " - " + item.getEndTime());
                addItem(items, "工程类型：", item.getName());
                addItem(items, "工程造价：", item.getProjectFunds() + "万");
                addItem(items, "项目规模：", item.getArea() + "m²");
                addItem(items, "参与成员：", item.getParticipant());

                // Each unit adds one row labelled by getUnitLabel; e.g. type 2 with title T, name
                // N and phone P gives the type-2 label and the content "T,N(甲方代表,P)". An unknown
                // type gets an empty label, but the row is still kept because its content is never
                // empty.
                if (item.getUnitList() != null) {
                    for (int j = 0; j < item.getUnitList().size(); j++) {
                        UnitListBean unitListBean = item.getUnitList().get(j);
                        addItem(items, getUnitLabel(unitListBean.getType()), unitListBean.getTitle() + "," + unitListBean.getFullName() + "(甲方代表," + unitListBean.getPhone() + ")");
                    }
                }
                // The built rows are stored on the bean itself, so the adapter reads them from
                // each LedgerBean.
                item.setChilds(items);

                ledgers.add(item);
            }

            if (adapter != null) {
                adapter.ResfulOpen();
                adapter.notifyDataSetChanged();
            }

            // The current and end page passed here come from the server response, not from the
            // local currentPage.
            refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
        }
    }

    /**
     * Maps unit types 1, 2 and 3 to their labels; any other value returns an empty string.
     */
    public final String getUnitLabel(int type) {
        switch (type) {
            case 1:
                return "建设单位：";
            case 2:
                return "施工单位：";
            case 3:
                return "监理单位：";
        }
        return "";
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // currentPage is incremented before the request, so the next page is fetched, and
        // handleData appends it because currentPage is no longer 1.
        currentPage++;
        loadLedgers();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        currentPage = 1;
        loadLedgers();

        //统计数据
        HashMap<String, Object> maps = new HashMap<>();
        // The count request always sends state 0, whatever filter is selected. Its observer is
        // tagged -1, so handleData stores the result in countBean.
        maps.put("userId", user.getId());
        maps.put("state", 0);
        config.subscribe2(config.getApiService().getLedgerCount(maps),
                new BaseObserver(getContext2(), this, -1), bindUntilEvent(ActivityEvent.DESTROY));
    }

    //---------------------------共有方法------------------------------

    public final void addItem(List<KeyValueBean> items, String label, String content) {
        // Null or empty content skips the row entirely, so no row shows a label without a value.
        if (TextUtils.isEmpty(content))
            return;

        items.add(new KeyValueBean(label, content));
    }

    @Override
    public int getBgResId() {
        return R.color.color_orange;
    }

    @Override
    public String getTitleText() {
        return "我的台账";
    }

}

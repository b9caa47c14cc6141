/*
 * Shows the user's wallet as one list: a wallet-info header row, paged payment records, and a
 * footer row after the last record. A refresh sends the wallet-info and records requests together,
 * and the loadingInfo and loadingRecords flags make renderRecords wait until both have answered.
 * Load-more fetches only records, so it renders as soon as that page returns. A ChangeKind event
 * from the event bus starts a refresh, and callback classes reach the activity's fields through
 * the static accessors.
 */
package com.gallelia.site.activity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.activity.base.BaseBarImgActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MyWalletBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.PayRecordBean;
import com.gallelia.site.dialog.WalletDialog;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.mine.listener.WalletRecordAdapter;
import app.mine.listener.WalletStatusCallback;
import app.adapter.BaseRecyclerAdapter;
import app.bus.ChangeKind;
import app.callback.OnFilterChangedListener;
import app.net.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseBarImgActivity implements OnRefreshListener, OnLoadMoreListener {
    //------------------------View---------------------------
    @BindView(com.gallelia.site.R.id.recycler_view)
    public MyRecyclerView recyclerView;

    @BindView(com.gallelia.site.R.id.refshview)
    public MyRefshView refshView;

    public TextView balanceView;//余额

    //-------------------------常量--------------------------
    public final int TYPE_WALLET_INFO = 1;
    /**
     * Row kinds inside records. TYPE_WALLET_INFO is also the request code of the wallet-info
     * observer.
     */
    public final int TYPE_RECORDS = 2;
    public final int TYPE_EXTRA = 3;

    //------------------------变量---------------------------
    public List<PayRecordBean> records = new ArrayList<>();
    public BaseRecyclerAdapter adapter = null;
    /**
     * Starts at 0 until onRefresh sets it to 1; renderRecords rebuilds the header only when it is
     * 1.
     */
    public int currentPage;
    public WalletDialog walletDialog = null;
    public PageBean<PayRecordBean> pageData;
    //------------------------Listener---------------------------
    public OnFilterChangedListener presenter = new WalletStatusCallback(this);

    //---------------------变量参数---------------------------
    public int type = 0;
    /**
     * Each flag is set when its request starts and cleared in handleData; renderRecords does
     * nothing while either one is set.
     */
    public boolean loadingInfo = false;
    public boolean loadingRecords = false;
    public MyWalletBean walletInfo = null;
    /**
     * A single shared footer instance, so records.remove(footer) finds and removes exactly the one
     * added earlier.
     */
    public PayRecordBean footer = new PayRecordBean(TYPE_EXTRA);

    //---------------------供外部回调类访问---------------------------

    public static List<PayRecordBean> getRecords(MyWalletActivity activity) {
        return activity.records;
    }

    public static TextView getBalanceView(MyWalletActivity activity) {
        return activity.balanceView;
    }

    public static MyWalletBean getWalletInfo(MyWalletActivity activity) {
        return activity.walletInfo;
    }

    public static WalletDialog getWalletDialog(MyWalletActivity activity) {
        return activity.walletDialog;
    }

    public static OnFilterChangedListener getPresenter(MyWalletActivity activity) {
        return activity.presenter;
    }

    public static int getType(MyWalletActivity activity) {
        return activity.type;
    }

    public static TextView setBalanceView(MyWalletActivity activity, TextView balanceView) {
        activity.balanceView = balanceView;
        return balanceView;
    }

    public static WalletDialog setWalletDialog(MyWalletActivity activity, WalletDialog walletDialog) {
        activity.walletDialog = walletDialog;
        return walletDialog;
    }

    public static int setType(MyWalletActivity activity, int type) {
        activity.type = type;
        return type;
    }

    public final void loadRecords() {
        loadingRecords = true;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", user.getId());
        maps.put("type", type);
        maps.put("currentPage", currentPage);
        // The records observer gets no request code, so its response takes the records branch of
        // handleData.
        config.subscribe2(config.getApiService().getPayRecordPage(maps),
                new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 渲染交易记录
     */
    public final void renderRecords() {
        // Skipped while a request is still pending, so whichever response arrives last does the
        // render.
        if (loadingInfo || loadingRecords)
            return;

        if (currentPage == 1) {
            records.clear();
            records.add(new PayRecordBean(TYPE_WALLET_INFO));
        }

        // Removing the footer before appending keeps it last; e.g. page 1 with three records gives
        // [info, r1, r2, r3, footer], and a page 2 with two more gives seven rows with the footer
        // still at the end.
        records.remove(footer);

        List<PayRecordBean> result = pageData.getResult();

        // An empty page adds no rows and leaves the footer off.
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                PayRecordBean item = result.get(i);
                // The first record directly under the header is drawn without its divider line.
                if (i == 0 && currentPage == 1)
                    item.setShowLine(false);
                records.add(item);
                item.setRecyType(TYPE_RECORDS);
            }
            records.add(footer);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        refshView.setPageData(pageData.getCurrentPage(), pageData.getEndPage());
    }

    /**
     * 充值回调
     *
     * @param requestParams Bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(ChangeKind requestParams) {
        // autoRefresh starts the refresh through the layout, whose listener runs onRefresh; when
        // it returns false, onRefresh is called directly so both requests are still sent.
        if (!refshView.autoRefresh()) {
            this.onRefresh(refshView);
        }
    }


    public final void loadWalletInfo() {
        loadingInfo = true;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", user.getId());
        config.subscribe2(config.getApiService().selectUserWallet(maps),
                new BaseObserver(this, this, TYPE_WALLET_INFO), bindUntilEvent(ActivityEvent.DESTROY));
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
     * 初始化数据
     */
    @Override
    public void initData2() {
        // Registered here so onPayEvent receives ChangeKind events.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new WalletRecordAdapter(this, this, records);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        // Each response clears only its own flag; renderRecords then checks both.
        if (requestCode == TYPE_WALLET_INFO) {
            walletInfo = (MyWalletBean) bean.getData();
            loadingInfo = false;
        } else {
            pageData = (PageBean<PayRecordBean>) bean.getData();
            loadingRecords = false;
        }
        renderRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only records are requested; loadingInfo is already false, so the page renders as soon as
        // it arrives.
        currentPage++;
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and starts both requests; the list is rendered only after both have
        // answered.
        currentPage = 1;
        loadRecords();
        loadWalletInfo();
    }

    //---------------------------共有方法------------------------------
    @Override
    public int getBgResId() {
        return R.mipmap.bg_wallet_title;
    }

    @Override
    public String getTitleText() {
        return "钱包";
    }
}

/*
 * Shows a paged list of one kind of message, chosen by the type extra, with pull to refresh, load
 * more and mark as read. onRefresh and onLoadMore set currentPage and call loadMessages.
 * handleData receives list pages under code -1 and read confirmations under the row position. A
 * RefreshType2 event reloads the list. If any message was marked read here, the activity posts
 * RefreshType2.REFSH as it is destroyed.
 */
package com.gallelia.site.activity.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MessageListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import e.f.a.a.message.AgencyListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.RefreshType2;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AgencyListActivity extends BaseBarActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    /**
     * Set from the type extra; it selects the title and is sent as source.
     */
    public int messageType;
    public BaseRecyclerAdapter adapter;
    public List<MessageListBean> messages = new ArrayList<>();

    /**
     * Set once any read confirmation arrives; onDestroy checks it to decide whether to notify
     * other screens.
     */
    public boolean readChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public String getTitle2() {
        // Types 1 to 4 pick the title. Any other value falls back to the same title as type 2,
        // which is also the default when the extra is missing.
        switch (messageType) {
            case 1:
                return "待办";
            case 2:

                return "系统消息";
            case 3:

                return "抄送";
            case 4:

                return "待审批";


        }
        return "系统消息";
    }

    @Override
    public void handleIntent(Intent intent) {
        messageType = intent.getIntExtra("type", 2);
        // May be null, in which case loadMessages leaves companyId out of the request.
        companyId = intent.getStringExtra("companyId");
    }

    public int currentPage;
    public String companyId;

    @Override
    public void initData2() {
        // Registers so that onRefEvent receives RefreshType2 events on the main thread.
        EventBus.getDefault().register(this);
        refshView.setOnRefreshListener(this);
        refshView.setOnLoadMoreListener(this);
        adapter = new AgencyListAdapter(this, this, R.layout.item_agency_list, messages);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefEvent(RefreshType2 type2) {
        // If autoRefresh starts no refresh, onRefresh runs directly so the list still reloads.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }


    public final void loadMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", messageType);
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }
        params.put("currentPage", currentPage);
        params.put("userId", user.getId());
        // Request code -1 marks a page reply in handleData. Non-negative codes are row positions
        // from markAsRead.
        config.subscribe2(config.getApiService().getMessagePage(params), new BaseObserver(this, this, -1), bindUntilEvent(ActivityEvent.DESTROY));

    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleData clear the list before adding the reply.
        currentPage = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // For example, after pages 1 and 2 the next call asks for page 3, and its results are
        // appended.
        currentPage++;
        loadMessages();
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object data) {
        switch (requestCode) {
            case -1: {
                // A null page or null result still passes through: on page 1 the list is cleared,
                // but nothing is added.
                PageBean pageBean = (PageBean) bean.getData();
                if (currentPage == 1) {
                    messages.clear();
                }
                if (pageBean != null && pageBean.getResult() != null) {
                    messages.addAll(pageBean.getResult());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (pageBean != null) {
                    // Hands the server's current and last page to the refresh view.
                    refshView.setPageData(pageBean.getCurrentPage(), pageBean.getEndPage());
                }
            }
            break;


            default: {
                // Here requestCode is the row position given by markAsRead. The read flag 1 is
                // stored locally so the row redraws without a reload.
                messages.get(requestCode).setRead(1);
                if (adapter != null) {
                    adapter.notifyItemChanged(requestCode);
                }
                readChanged=true;

            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, so listening screens reload only when something was read
        // here.
        if (readChanged)
        EventBus.getDefault().post(RefreshType2.REFSH);
        super.onDestroy();
    }

    public final void markAsRead(int position) {
        MessageListBean message = messages.get(position);
        // Only a message whose read flag is 2 is sent. Once the reply sets the flag to 1, a second
        // tap sends nothing.
        if (message.getRead() != 2) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",message.getAcceptId());
        // The position doubles as the request code, so the reply lands in handleData's default
        // branch.
        config.subscribe2(config.getApiService().readMessage(params), new BaseObserver(this, this, position), bindUntilEvent(ActivityEvent.DESTROY));
    }
}

/*
 * Shows the user's message list and reloads it on pull to refresh or on a RefreshType2 event.
 * initData2 registers for events, sets the MyApplication.isMessageListShown flag that onDestroy
 * clears, and binds the adapter to the messages list that handleData refills.
 */
package com.gallelia.site.activity.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.MyApplication;
import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.MessageBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import e.f.a.a.message.MessageListAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.bus.RefreshType2;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseBarActivity implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;
    public BaseRecyclerAdapter adapter = null;
    public List<MessageBean> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public String getTitle2() {
        return "消息中心";
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        // A global flag kept true for the life of this screen; onDestroy resets it.
        MyApplication.isMessageListShown = true;
        refshView.setOnRefreshListener(this);
        adapter = new MessageListAdapter(this, this, R.layout.item_message_list, messages);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.isMessageListShown = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefEvent(RefreshType2 type2) {
        // If autoRefresh starts no refresh, onRefresh runs directly so the list still reloads.
        if (!refshView.autoRefresh()) {
            onRefresh(refshView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // No request code is given, so handleData treats every reply as the full list.
        config.subscribe2(config.getApiService().getMessageList(params), new BaseObserver(getContext2(), this), bindUntilEvent(ActivityEvent.DESTROY));
    }


    @Override
    public void handleData(BaseBean t, int requestCode, Object data) {

        // The reply data is cast straight to a message list. It replaces the old contents of the
        // same list the adapter holds.
        List<MessageBean> datas = (List<MessageBean>) t.getData();

        messages.clear();
        messages.addAll(datas);

        adapter.notifyDataSetChanged();

    }
}

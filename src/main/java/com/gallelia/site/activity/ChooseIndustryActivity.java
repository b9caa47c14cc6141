/*
 * Shows a dictionary list selected by a key from the intent, under a title that also comes from
 * the intent. A refresh sends that key to selectDictListByKey. handleData then refills the
 * industries list, adding a leading "all" entry when asked to, and notifies the adapter. The
 * adapter is built over the same list instance, so the list is refilled in place.
 */
package com.gallelia.site.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.callback.ChooseIndustryAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseIndustryActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView mRecyclerView;
    @BindView(R.id.refshView)
    public MyRefshView mRefshview;

    public List<KeyListBean> industries = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    public int type;
    public String tag;
    public String title;
    public String key;
    public boolean includeAll;

    /**
     * These static getters return the activity's live list and intent values; the list is the same
     * instance the adapter displays.
     */
    public static List getIndustries(ChooseIndustryActivity activity) {
        return activity.industries;
    }

    public static int getType(ChooseIndustryActivity activity) {
        return activity.type;
    }

    public static String getTag(ChooseIndustryActivity activity) {
        return activity.tag;
    }

    @Override
    public void initData2() {
        mRefshview.setOnRefreshListener(this);
        adapter = new ChooseIndustryAdapter(this, this, R.layout.item_choose_industry, industries);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitle2() {
        // Comes straight from the "title" extra, so a caller that omits it gets a null title.
        return this.title;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.type = intent.getIntExtra("type", 0);
        this.tag = intent.getStringExtra("tag");
        this.key = intent.getStringExtra("key");
        this.title = intent.getStringExtra("title");
        // A missing "isAll" extra means false, so no "all" entry is added.
        this.includeAll = intent.getBooleanExtra("isAll",false);
    }

    @Override
    public void handleData(BaseBean bean, int requestCode, Object currentUrl) {
        List<KeyListBean> data = (List<KeyListBean>) bean.getData();
        // Clearing first makes each response replace the previous list rather than append to it;
        // this screen has no paging.
        industries.clear();
        // Optional leading entry with an empty id that stands for all industries
        if (includeAll) {
            KeyListBean keyListBean = new KeyListBean();
            keyListBean.setId("");
            keyListBean.setName("全部行业");
            industries.add(keyListBean);
        }
        // With includeAll set and 5 returned items, the list holds 6, with the "all" entry at
        // index 0.
        industries.addAll(data);
        // adapter is null until initData2 runs, so an earlier response only fills the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public MyRefshView getRefreshView() {
        return mRefshview;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        // Only the key from the intent's "key" extra is sent.
        params.put("key", key);
        config.subscribe2(config.getApiService().selectDictListByKey(params), new BaseObserver(getContext2(), this),
                this.bindUntilEvent(ActivityEvent.DESTROY));
    }
}

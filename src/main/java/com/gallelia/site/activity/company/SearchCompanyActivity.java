/*
 * Searches companies by name as the user types and lists the results. initData2 inflates a search
 * bar into the title bar, listens to its ClearEditText, and binds an adapter over companyList.
 * Each text change sends searchCompanies, and handleData replaces the list contents with the
 * response. A CreateType event closes the screen.
 */
package com.gallelia.site.activity.company;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.SearchCompanyBean;
import com.gallelia.site.view.ClearEditText;
import com.gallelia.site.view.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.adapter.BaseRecyclerAdapter;
import app.bus.CreateType;
import app.company.listener.SearchCompanyAdapter;
import app.net.BaseObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入公司
 */

public class SearchCompanyActivity extends BaseBarActivity implements ClearEditText.OnClearListener {

    @BindView(R.id.mRecyclerView)
    public MyRecyclerView mRecyclerView;
    /**
     * The adapter is built over this same list, so it is cleared and refilled in place rather than
     * reassigned, and notifyDataSetChanged follows each change.
     */
    public List<SearchCompanyBean> companyList = new ArrayList<>();
    public ClearEditText searchEdit = null;
    public BaseRecyclerAdapter adapter;

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_layout;
    }

    @Override
    public String getTitle2() {
        return "加入公司";
    }

    @Override
    public void handleData(BaseBean value, int type, Object obj) {
        // Clearing first means a null payload leaves an empty list rather than the previous
        // results.
        companyList.clear();
        if (value.getData() == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        List<SearchCompanyBean> list = (List<SearchCompanyBean>) value.getData();
        companyList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData2() {
        EventBus.getDefault().register(this);
        shadowView.setVisibility(View.GONE);
        // The search layout must be inflated into barLayout before findViewById, or searchEdit
        // would be null.
        getLayoutInflater().inflate(R.layout.search_layout3, barLayout, true);
        searchEdit = findViewById(R.id.searchEdit);
        searchEdit.setClearListener(this);
        adapter = new SearchCompanyAdapter(this, this, R.layout.item_company_layout, companyList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(CreateType createType) {
        finish();
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onChange(String s) {
        // Empty text clears the list locally and sends no request; otherwise, for example, typing
        // "ab" sends companyName "ab" with pageSize 20.
        if (TextUtils.isEmpty(s)) {
            companyList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyName", s);
        map.put("pageSize", 20);
        config.subscribe2(config.getApiService().searchCompanies(map), new BaseObserver(this, this), bindUntilEvent(ActivityEvent.DESTROY));

    }
}

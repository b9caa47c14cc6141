/*
 * Shows a grid of weather choices, five per row, loaded from the server's dictionary list. Loading
 * only happens in onRefresh, which is wired to the pull-to-refresh view in initData2, and
 * handleData replaces the whole list with each reply. No intent extras are read.
 */
package com.gallelia.site.activity.project;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.activity.base.BaseBarActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.project.ui.ChooseWeatherAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.net.BaseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseWeatherActivity extends BaseBarActivity implements OnRefreshListener {

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshView)
    public MyRefshView refshView;

    public BaseRecyclerAdapter adapter = null;
    public List<KeyListBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_refsh_recycle;
    }

    @Override
    public void handleIntent(Intent intnet) {

    }

    @Override
    public String getTitle2() {
        return "选择天气";
    }

    /**
     * Each reply replaces the list rather than adding to it, so a repeated refresh never shows
     * duplicates. The cast assumes the reply data is a list of KeyListBean.
     */
    @Override
    public void handleData(BaseBean result, int code, Object logi) {
        List<KeyListBean> datas = (List<KeyListBean>) result.getData();
        dataList.clear();
        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public MyRefshView getRefreshView() {
        return this.refshView;
    }

    @Override
    public void initData2() {
        // The listener must be set here, because onRefresh is the only place the list is
        // requested.
        this.refshView.setOnRefreshListener(this);
        adapter = new ChooseWeatherAdapter(this, this, R.layout.item_recycle_weather,dataList);
        recyclerView.setAdapter(adapter);
        // Items are laid out five to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HashMap<String, Object> params = new HashMap<>();
        // The dictionary key string selects which list the server returns.
        params.put("key", "tqlx");
        config.subscribe2(config.getApiService().selectDictListByKey(params), new BaseObserver(getContext2(),this), bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static List getDataList(final ChooseWeatherActivity activity) {
        return (List)activity.dataList;
    }
}
